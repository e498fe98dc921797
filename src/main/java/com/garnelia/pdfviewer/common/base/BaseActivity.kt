/*
 * A base activity that routes the base context, application context and resources through a
 * localization delegate, so the language chosen with setLanguage applies to every subclass.
 * onCreate registers this activity as the delegate's locale-change listener before calling the
 * delegate's onCreate. onResume lets the delegate react to a language change made elsewhere. It
 * also keeps two lazily created loading dialogs: each is built on first show, and on hide its
 * reference is dropped, so the next show builds a fresh one.
 */
package com.garnelia.pdfviewer.common.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener
import com.garnelia.pdfviewer.common.R
import app.ads4.LoadingDialog
import app.docs.ext.getStringById
import app.docs.ext.getThemeColor
import app.docs.ext.getTintedDrawable
import app.docs.ext.isAtLeastP
import app.docs.ext.isNightMode
import java.util.Locale

open class BaseActivity : AppCompatActivity(), OnLocaleChangedListener {
    private val localizationDelegate = LocalizationActivityDelegate(this)
    private var mProcessingDialog: LoadingDialog? = null
    private var mLoadingDialog: LoadingDialog? = null

    var mActivityContext:Context? = null

    /**
     * Throws NullPointerException if read before attachBaseContext has stored the context.
     */
    val activityContext: Context
        get() = mActivityContext!!

    fun checkNotchSupport(){
        if (isAtLeastP()) {
            val layoutParams = this.window.attributes
            // 3: always lay out into the display cutout area
            layoutParams.layoutInDisplayCutoutMode = 3
            this.window.addFlags(Int.MIN_VALUE)
        }
    }

    val currentLanguage: Locale
        get() = localizationDelegate.getLanguage(this)

    fun dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
        mLoadingDialog = null
    }

    /**
     * Keeps the unwrapped base context before the delegate wraps it with the chosen locale, so
     * activityContext does not carry the locale override.
     */
    override fun attachBaseContext(newBase: Context) {
        mActivityContext = newBase
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }

    override fun onAfterLocaleChanged() {}

    override fun onBeforeLocaleChanged() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localizationDelegate.addOnLocaleChangedListener(this)
        localizationDelegate.onCreate()
    }

    /**
     * Exceptions from the delegate are printed and ignored, so resuming continues even if the
     * locale check fails.
     */
    override fun onResume() {
        super.onResume()
        try {
            localizationDelegate.onResume(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLanguage(language: String) {
        localizationDelegate.setLanguage(this, language)
    }

    fun setLanguage(locale: Locale) {
        localizationDelegate.setLanguage(this, locale)
    }

    /**
     * Assigns rather than adds the flag, so any other system UI visibility flags set earlier are
     * cleared.
     */
    fun setSystemUiVisibility() {
        val window = getWindow()
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * An existing dialog is reused, but its dark style and cancelability are applied again on
     * every call. Cancelable is true unless false is passed.
     */
    fun showLoading(backgroundCancel: Boolean = true) {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this, true)
        }
        mLoadingDialog?.setDarkLoading(isNightMode(this))
        mLoadingDialog?.setCancelable(backgroundCancel)
        mLoadingDialog?.show()
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown on a closing window.
     */
    fun showProcessingDialog() {
        if (this.isFinishing) {
            return
        }
        if (mProcessingDialog == null) {
            mProcessingDialog =
                LoadingDialog(this, getStringById(this, R.string.processing_pdf))
        }
        if (mProcessingDialog != null) {
            mProcessingDialog?.show()
        }
    }

    /**
     * Clearing the reference means the next showProcessingDialog creates a new dialog.
     */
    fun hideProcessingDialog() {
        if (mProcessingDialog != null) {
            mProcessingDialog?.dismiss()
        }
        mProcessingDialog = null
    }

    /**
     * Resolves the theme color once, then tints every menu item icon and the toolbar's up arrow
     * with it. A failure on one item is printed and skipped, so the rest are still tinted. A null
     * menu returns early, so the up arrow is not tinted either.
     */
    fun updateMenuItemColors(menu: Menu?, color: Int) {
        if (menu == null) return

        val colorList = getThemeColor(this, color)
        for (i in 0 until menu.size()) {
            try {
                val menuItem = menu.getItem(i)
                if (menuItem != null) {
                    val iconDrawable = menuItem.icon
                    iconDrawable?.setTint(colorList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val drawable = getTintedDrawable(
            getResources(),
            R.drawable.ic_arrow_left_vector,  // Drawable ID
            colorList                         // Color for the drawable
        )

        supportActionBar?.setHomeAsUpIndicator(drawable)

    }

}
