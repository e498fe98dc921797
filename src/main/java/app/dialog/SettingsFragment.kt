/*
 * Builds a settings screen at runtime by inflating one row view per option and appending rows and
 * dividers to the binding's container in a fixed order: rating, an optional native ad for non-VIP
 * users, feedback, auto storage scan, dark mode and language. Each row's click opens a dialog or
 * an action. The choice dialogs write the picked value to the shared settings objects and rewrite
 * that row's summary TextView in place. The ad row shows a shimmer placeholder until the ad
 * arrives, and the loaded ad is kept in a field so handleClick can be called on it when it is
 * replaced or when the view is destroyed.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.base.BaseActivity
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.showSmall

import java.util.Locale

import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder
import com.afollestad.materialdialogs.list.listItemsSingleChoice as singleChoice
import app.ads.codes.NativeAdMapper
import app.ui.fragment.BaseFragment
import app.ads4.RatingDialog
import tools.ThemeUtils
import app.docs.ext.AdPreferences
import app.docs.ext.ThemeManager
import app.docs.ext.dpToPx
import app.docs.ext.sendFeedbackEmail
import databinding.SettingsBinding
import app.ext.ByteFormatter
import app.prefs.AppSettings

class SettingsFragment : BaseFragment() {

  private var binding: SettingsBinding? = null
  /**
   * Non-null accessor that throws if used before onCreateView assigns binding; every row builder
   * reaches settingsContainer through it.
   */
  private val getBinding get() = binding!!
  private var clickCount = 0
  /**
   * Most recent ad delivered to loadNativeAd; a replaced ad and the one held at view teardown both
   * get handleClick called on them.
   */
  private var nativeAd: NativeAdMapper? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding = SettingsBinding.inflate(layoutInflater)
    return getBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    nativeAd?.handleClick()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Removes every item already in the menu, so this screen adds no option items; the home arrow
    // still reaches onOptionsItemSelected.
    menu.clear()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        requireActivity().onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without this flag the menu callbacks above are not invoked for this fragment.
    setHasOptionsMenu(true)

    getBinding.version.text = "1.2.3"

    val starItem = createSettingsItem(R.drawable.ic_star, R.string.rate_app, R.string.rate_app_desc)
    starItem.setOnClickListener { onRateClicked(it) }
    val itemLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Rows span the full width, while dividers get 10dp margins on each side.
    val lineLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
      setMargins(dpToPx(requireContext(), 10), 0, dpToPx(requireContext(), 10), 0)
    }
    getBinding.settingsContainer.addView(starItem, itemLayoutParam)
    getBinding.settingsContainer.addView(createDivider(), lineLayoutParam)

    // The ad row and its trailing divider are added only when the user is not VIP, so the later
    // rows shift up by two views for VIP users.
    if (MainApplication.getInstance().isVip().not()) {
      val adItem = LayoutInflater.from(requireContext()).inflate(R.layout.ad_item_small_native, getBinding.settingsContainer, false)
      getBinding.settingsContainer.addView(adItem, itemLayoutParam)
      val shimmerFrameLayout = adItem.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
      val adContainer = adItem.findViewById<FrameLayout>(R.id.ad_container)
      // The ad request is queued on a handler with a 10 ms delay instead of being started inside
      // onViewCreated.
      ByteFormatter.getHandler().postDelayed({
        loadNativeAd(shimmerFrameLayout, adContainer)
      }, 10)
      getBinding.settingsContainer.addView(createDivider(), lineLayoutParam)
    }

    val feedbackItem = createSettingsItem(R.drawable.ic_feedback, R.string.feedback, R.string.feedback_desc)
    feedbackItem.setOnClickListener { onFeedbackClicked(it) }
    getBinding.settingsContainer.addView(feedbackItem, itemLayoutParam)
    getBinding.settingsContainer.addView(createDivider(), lineLayoutParam)

    val scanItem = createSettingsItem(R.drawable.ic_sync, R.string.auto_scan_storage, if (AppSettings.syncStorage) R.string.on else R.string.off)
    scanItem.setOnClickListener { onAutoScanClicked(scanItem, it) }
    getBinding.settingsContainer.addView(scanItem, itemLayoutParam)
    getBinding.settingsContainer.addView(createDivider(), lineLayoutParam)

    val context = requireContext()
    // Mode values map to summaries as 1 = on, 2 = follow system, and any other value = off.
    val themeMode = ThemeManager.loadThemeMode(context)
    val darkItem = createSettingsItem(R.drawable.ic_darkmode,
      R.string.dark_mode,
      if (themeMode == 1) R.string.on
      else if (themeMode == 2) R.string.follow_system else R.string.off)
    darkItem.setOnClickListener { onDarkModeClicked(darkItem, it) }
    getBinding.settingsContainer.addView(darkItem, itemLayoutParam)
    getBinding.settingsContainer.addView(createDivider(), lineLayoutParam)

    val languageKeyValue = resources.getStringArray(R.array.language_key)
    val languageArray = resources.getStringArray(R.array.language_value)
    var selectLanguage = 0
    // With no saved language, a key is built from the default locale, e.g. language en and country
    // US give en-rUS. A missing key gives -1, which the check below clamps to index 0. With a
    // saved language, its index in the key array is used.
    if (TextUtils.isEmpty(AppSettings.currentLanguage)) {
      selectLanguage = languageKeyValue.indexOf(Locale.getDefault().language + "-r" + Locale.getDefault().country)
      if (selectLanguage <= 0) {
        selectLanguage = 0
      }
    } else {
      selectLanguage = languageKeyValue.indexOf(AppSettings.currentLanguage)
    }
    val languageItem = createSettingsItem(R.drawable.ic_language, R.string.language, R.string.language, languageArray[selectLanguage])
    // The index captured here is the dialog's initial selection every time this row is tapped,
    // even after a new language is picked.
    languageItem.setOnClickListener { onLanguageClicked(selectLanguage, languageKeyValue, languageItem, it) }
    getBinding.settingsContainer.addView(languageItem, itemLayoutParam)
    getBinding.settingsContainer.addView(createDivider(), lineLayoutParam)
  }

  private fun loadNativeAd(shimmerFrameLayout: ShimmerFrameLayout, adContainer: FrameLayout) {
    shimmerFrameLayout.showShimmer(true)
    shimmerFrameLayout.startShimmer()
    AdHelper.getInstance(shimmerFrameLayout.context).getNativeAdIgnoreStatus(com.garnelia.pdfviewer.common.R.string.pdf_result_native_ad) {
      try {
        // The ad can arrive after the user has left the screen, so it is shown only while an
        // activity is attached and not finishing.
        if (activity != null && !requireActivity().isFinishing) {
          // The previously held ad gets handleClick before the new one takes its place.
          nativeAd?.handleClick()
          nativeAd = it
          shimmerFrameLayout.stopShimmer()
          shimmerFrameLayout.hideShimmer()
          showSmall(it, adContainer)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  private fun onVersionTapped(view: View) {
    clickCount++
    if (clickCount > 3) {
      val vip = AdPreferences.get(requireContext()).isVip()
      AdPreferences.get(requireContext()).setVip(!vip)
      Toast.makeText(requireContext(), "更换VIP状态=${!vip}", Toast.LENGTH_SHORT).show()
      clickCount = 0
    }
  }

  private fun onRateClicked(view: View) {
    // Every rating marks the rating dialog as done. Only 4 or higher opens the app store, so a
    // rating of 3 just records completion.
    val ratingDialog = RatingDialog(requireContext())
    ratingDialog.setRatingCallback(object : RatingDialog.RatingCallback {
      override fun onRatingSelected(rating: Int) {
        AppSettings.markRatedDialogDone()
        if (rating >= 4) {
          ThemeUtils.openAppStore(requireContext())
        }
      }
    })
    ratingDialog.show()
  }

  private fun onFeedbackClicked(view: View) {
    sendFeedbackEmail(requireContext())
  }

  @SuppressLint("SetTextI18n")
  private fun onAutoScanClicked(syncItem: View, view: View) {
    val builder = DialogBuilder(requireContext())
      .cornerRadius(res = com.garnelia.pdfviewer.common.R.dimen.dialog_corner)
    builder.title(R.string.auto_scan_storage)
    // Index 1 means on and 0 means off, both for the initial selection from syncStorage and for
    // the value written back. Any other index shows off and stores false.
    builder.singleChoice(R.array.sync_value,
      initialSelection = if (AppSettings.syncStorage) 1 else 0, selection = { dialog, i, text ->
        val summary = when (i) {
          0 -> R.string.off
          1 -> R.string.on
          else -> R.string.off
        }
        syncItem.findViewById<TextView>(R.id.summary).setText(summary)
        AppSettings.syncStorage = i == 1
      })
    builder.show()
  }

  private fun onDarkModeClicked(darkItem: View, view: View) {
    val builder = DialogBuilder(requireContext())
      .cornerRadius(res = com.garnelia.pdfviewer.common.R.dimen.dialog_corner)
    builder.title(R.string.dark_mode)
    val adPreferences = AdPreferences.get(requireContext())
    // The initial selection comes from AdPreferences.themeMode, and picking the already-stored
    // mode does nothing. A new pick updates the summary at once.
    builder.singleChoice(R.array.switch_value,
      initialSelection = adPreferences.themeMode, selection = { dialog, i, text ->
        if (i != AdPreferences.get(requireContext()).themeMode) {
          val summary = when (i) {
            0 -> R.string.off
            1 -> R.string.on
            2 -> R.string.follow_system
            else -> R.string.off
          }
          darkItem.findViewById<TextView>(R.id.summary).setText(summary)
          // Queued on a handler rather than run inside the selection callback, so the activity
          // recreate happens after the callback returns.
          ByteFormatter.getHandler().post {
            applyDarkMode(i)
          }
        }
      })
    builder.show()
  }

  // 0 = off, 1 = on, 2 = follow system
  private fun applyDarkMode(i: Int) {
    val context = requireContext()
    ThemeManager.saveThemeMode(context, i)
    // Any value outside 0 to 2 is saved but applies no theme change before the recreate.
    when (i) {
      1 -> ThemeManager.setDarkMode(requireContext(), true)
      0 -> ThemeManager.setDarkMode(requireContext(), false)
      2 -> ThemeManager.setFollowSystemTheme(requireContext())
    }
    // Recreating the activity applies the saved theme mode to the whole screen, including this
    // fragment.
    requireActivity().recreate()
    if (!requireActivity().isFinishing) {
    }
  }

  @SuppressLint("SetTextI18n")
  private fun onLanguageClicked(selection: Int, languageKeyValue: Array<String>, languageItem: View, view: View) {
    val builder = DialogBuilder(requireContext())
    builder.title(R.string.language)
    builder.singleChoice(R.array.language_value,
      initialSelection = selection, selection = { dialog, i, text ->
        val key = languageKeyValue[i]
        if (key.contains("-")) {
          // A key in the form en-rUS splits into language en and rUS, and removing r leaves
          // country US for the Locale.
          val split = key.split("-")
          val language = split[0]
          val country = split[1].replace("r", "")
          val locale = Locale(language, country)
          // The full key is stored, so the indexOf lookup in onViewCreated can find it when the
          // screen is rebuilt.
          AppSettings.currentLanguage = key
          (requireActivity() as BaseActivity).setLanguage(locale)
        } else {
          // Keys without a dash are stored and passed to setLanguage as plain strings.
          AppSettings.currentLanguage = key
          (requireActivity() as BaseActivity).setLanguage(key)
        }
        languageItem.findViewById<TextView>(R.id.summary).text = text
      })
    builder.show()
  }

  private fun createDivider(): View {
    // Dividers are plain Views whose look comes from the divider drawable; their size is set by
    // the layout params passed to addView.
    return View(requireContext()).apply {
      setBackgroundResource(R.drawable.divider_line_one_dp)
      setPadding(dpToPx(requireContext(), 10), 0, dpToPx(requireContext(), 10), 0)
    }
  }

  private fun createSettingsItem(
      @DrawableRes icon: Int,
      title: Int,
      summary: Int = R.string.unknown,
      summaryText: String = "",
      showWidget: Boolean = false,
      checked: Boolean = false,
      callback: (Boolean) -> Unit = EmptyBooleanCallback,
  ): View {
    val inflater = LayoutInflater.from(requireContext())
    // Inflating against the container with attachToRoot false gives the row its layout params
    // type; the caller adds it with addView.
    val parent = getBinding.settingsContainer
    val item = inflater.inflate(R.layout.settings_item_view, parent, false)
    item.findViewById<ImageView>(R.id.icon).setImageResource(icon)
    item.findViewById<TextView>(R.id.title).setText(title)
    item.findViewById<TextView>(R.id.summary).apply {
      // A non-empty summaryText takes priority over the summary resource. R.string.unknown, the
      // default, hides the summary line entirely.
      if (TextUtils.isEmpty(summaryText).not()) {
        setText(summaryText)
      } else if (summary == R.string.unknown) {
        visibility = View.GONE
      } else {
        setText(summary)
      }
    }
    val widget = item.findViewById<View>(R.id.widget)
    // None of the rows built in onViewCreated pass showWidget, so their switch stays hidden.
    widget.visibility = if (showWidget) View.VISIBLE else View.GONE
    val radioButton = item.findViewById<SwitchCompat>(R.id.radio_button)
    radioButton.isChecked = checked
    // A switch click reads the switch's state after the toggle and hands it to the row's callback.
    radioButton.setOnClickListener { onSwitchClicked(callback, radioButton, it) }
    return item
  }

  private fun onSwitchClicked(callback: (Boolean) -> Unit, radioButton: SwitchCompat, it: View) {
    val isChecked = radioButton.isChecked
    callback(isChecked)
  }

  /**
   * Default callback for rows that do not react to the switch; it ignores the value.
   */
  private object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
  }
}
