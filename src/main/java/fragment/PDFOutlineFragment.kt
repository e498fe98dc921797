/*
 * Shows a tabbed pager for the PDF whose path comes in the "path" argument, with a native ad at
 * the bottom and a full-screen ad. It also exports that PDF's highlight contents to a text file
 * the user picks. onViewCreated registers the result launcher first, because exportText depends on
 * it. It then builds the tabs. The save menu item is shown only while the second tab is selected.
 * Choosing that item opens a create-document picker. The picker's result drives a database read
 * and a write to the chosen file, followed by a toast and a full-screen ad.
 */
package fragment

import app.filelist.OutlineAdapter2 as ReaderPagerAdapter
import app.ads.codes.NativeAdMapper as NativeAdWrapper
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.schedulers.Schedulers as BackgroundScheduler
import app.ui.fragment.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.R as CommonR
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.garnelia.pdfviewer.common.helpers.showSmall
import app.ui.binding.OutlineBinding
import app.database.DatabaseHolder
import app.ads4.LoadingDialog
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler

class PDFOutlineFragment : BaseFragment() {
    private var _binding: OutlineBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var adapter: ReaderPagerAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    private var nativeAd: NativeAdWrapper? = null
    private var path: String? = null
    private var optionsMenu: Menu? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Created in showLoading and dismissed by the export callback or by dismissLoading.
     */
    override var loadingDialog: LoadingDialog? = null  // 导出时显示的加载弹窗

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = OutlineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // The launcher is lateinit, so it must be registered here before exportText can call
        // launch.
        initActivityResultLauncher()
        setupTabs()
    }

    private fun initActivityResultLauncher() {
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled picker returns no OK result, so nothing is opened or written.
            if (result.resultCode == Activity.RESULT_OK) {
                showLoading()
                // The stream is opened on the main thread right away. It is closed only later,
                // inside the coroutine after the write.
                val outputStream: OutputStream? = requireActivity().contentResolver.openOutputStream(data!!.data!!)

                path?.let {
                    // The non-null path is read again here instead of the let value; both refer to
                    // the same field.
                    DatabaseHolder.instance.database.highlightDao().findAllByPath(path!!)
                        .subscribeOn(BackgroundScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .take(1)
                        .doOnError {
                            it.printStackTrace()
                        }
                        .subscribe({ list ->
                            var exportFailed = false
                            try {
                                // Each non-empty content is written as UTF-8 and followed by two
                                // newlines. For example, highlights "A" and "B" give "A\n\nB\n\n",
                                // and empty entries are skipped.
                                for (bookmarkBean in list) {
                                    if (!TextUtils.isEmpty(bookmarkBean.content)) {
                                        outputStream?.write(bookmarkBean.content.toByteArray(Charsets.UTF_8))
                                        outputStream?.write("\n".toByteArray(Charsets.UTF_8))
                                        outputStream?.write("\n".toByteArray(Charsets.UTF_8))
                                    }
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                                // Any write error is caught and only turns the final toast into a
                                // failure message; the stream is still closed below.
                                exportFailed = true
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                loadingDialog?.dismiss()
                                outputStream?.flush()
                                outputStream?.close()
                                // activity is checked before requireActivity, because
                                // requireActivity throws once the fragment is detached.
                                if(activity == null || requireActivity().isFinishing){
                                    return@launch
                                }
                                if (exportFailed) {
                                    Toast.makeText(requireContext(), R.string.exported_failed, Toast.LENGTH_SHORT).show()
                                    return@launch
                                }
                                Toast.makeText(requireContext(), R.string.exported_success, Toast.LENGTH_SHORT)
                                    .show()
                                showFullAdAfterExport()
                            }
                        }, { })
                }
            }
        }
    }

    private fun setupTabs() {
        path = arguments?.getString("path")
        path?.let {
            // Keeps up to two pages on each side of the current one alive, so switching tabs does
            // not rebuild them.
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.adapter = ReaderPagerAdapter(
                requireActivity(),
                it
            ).also { adapter = it }
            // Tab titles come from the adapter, which was set in the also block just above, so
            // adapter!! is non-null here.
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setText(adapter!!.getPageTitle(position))
            }.also { it.attach() }
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            val color = ContextCompat.getColor(requireContext(), R.color.word_color)

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val color = ContextCompat.getColor(requireContext(), R.color.word_color)
                    // The export action is relevant only when the tab at position 1 is selected;
                    // every other tab hides it.
                    optionsMenu?.findItem(R.id.action_save_text)?.isVisible = tab?.position == 1
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })

        }

        AdHelper.getInstance(requireContext()).getNativeAd(CommonR.string.pdf_bookmark_native_ad) {
            // handleClick is called on the previous ad before the new one replaces it. The same
            // call is made in onDestroyView.
            nativeAd?.handleClick()
            nativeAd = it
            // The ad callback can arrive after the fragment has left its activity, so the views
            // are touched only while it is still attached.
            if(activity == null || requireActivity().isFinishing){
                return@getNativeAd
            }
            binding.bottomAdContainer.visibility = View.VISIBLE
            binding.bottomAdContainer.startShimmer()
            it.showSmall(binding.bottomAdContainer.findViewById<View>(R.id.ad_include))
        }
        // A full-screen ad is requested on every tab setup, passing true. showFullAdAfterExport
        // requests the same ad unit without that flag.
        AdHelper.getInstance(requireContext()).showFullAd(requireActivity(), CommonR.string.pdf_bookmark_full_ad, true)

    }

    override fun onDestroyView() {
        super.onDestroyView()

        nativeAd?.handleClick()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bookmarks, menu)
        // Kept so the tab listener can toggle the save item's visibility later.
        optionsMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save_text -> {
                exportText()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Nothing happens when no path argument was given.
     */
    private fun exportText() {
        path?.let {
            // 直接获取 PDF 的文件名
            val pdfFileName = File(it).name
            // 去掉 PDF 后缀，.txt 在下面拼接
            val txtFileName = pdfFileName.removeSuffix(".pdf")
            try {
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "text/plain"
                // The suggested name is built from the PDF's name. "/x/Book.pdf" becomes
                // "Book_<millis>.txt". removeSuffix is case-sensitive, so "Book.PDF" keeps its
                // extension: "Book.PDF_<millis>.txt".
                intent.putExtra(Intent.EXTRA_TITLE, txtFileName + "_" + System.currentTimeMillis() + ".txt")
                activityResultLauncher.launch(intent)
            } catch (exception: ActivityNotFoundException) {
                exception.printStackTrace()
                Toast.makeText(requireContext(), R.string.no_app_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showFullAdAfterExport() {
        // 导出完成后触发插屏广告
        AdHelper.getInstance(requireContext()).showFullAd(requireActivity(), CommonR.string.pdf_bookmark_full_ad)
    }

    private fun showLoading() {
        loadingDialog = LoadingDialog(requireContext(), getString(CommonR.string.loading))
        loadingDialog?.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
