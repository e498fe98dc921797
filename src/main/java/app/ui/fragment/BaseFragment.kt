/*
 * Base fragment that gives subclasses a lazily created loading dialog and a separate "processing
 * PDF" progress dialog. It also offers two calls that make a hosting MainActivity hide or show its
 * scan loading, and a cache of findViewById results. The cache is cleared in onDestroyView, so
 * views from an earlier layout are not returned.
 */
package app.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.ads4.LoadingDialog
import app.docs.ext.ThemeManager
import app.docs.ext.getStringById
import com.garnelia.pdfviewer.MainActivity
import com.garnelia.pdfviewer.R

open class BaseFragment : Fragment() {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * progressDialog and loadingDialog are separate instances, and each dismiss method closes and
     * clears only its own.
     */
    protected var progressDialog: LoadingDialog? = null
    protected open var loadingDialog: LoadingDialog? = null
    open fun dismissLoading() {
        loadingDialog?.dismiss()
        // Clearing the field makes the next showLoading build a new dialog.
        loadingDialog = null
    }

    /**
     * Returns without action when the fragment is detached or its activity is finishing, and any
     * exception is printed instead of thrown.
     */
    protected fun backToMain() {
        try {
            if (activity == null || activity?.isFinishing == true) return
        if (requireActivity() == null || requireActivity().isFinishing) return

            if (requireActivity() is MainActivity) {

                (requireActivity() as MainActivity).hideScanLoading()
            }

    }catch (ex: Exception){
    ex.printStackTrace()
    }
    }
    fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * An existing dialog is reused, but the dark-mode and cancelable settings are applied on every
     * call. For example, showLoading(false) stops the user from cancelling the dialog.
     */
    protected fun showLoading(cancelable: Boolean = true) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        // 根据当前主题设置加载对话框的颜色
        loadingDialog?.setDarkLoading(ThemeManager.isSystemDarkMode(requireContext()))
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()
    }
    protected fun showProgress() {
        // This check is needed because requireActivity throws when the fragment is detached.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        if (progressDialog == null) {
            progressDialog = LoadingDialog(
                requireContext(), getStringById(
                    requireContext(),
                    com.garnelia.pdfviewer.common.R.string.processing_pdf
                )
            )
        }
        progressDialog?.show()
    }


    /**
     * Does the opposite of backToMain: it shows the scan loading instead of hiding it.
     */
    protected fun refreshMain() {
        try {
            if (activity == null) return
            if (requireActivity() == null || requireActivity().isFinishing) return

            if (requireActivity() is MainActivity) {

                (requireActivity() as MainActivity).showScanLoading()

            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The first call for an id searches the current view and stores the result, and later calls
     * return the stored view. If the view does not exist yet, or the id is not found, null is
     * returned and nothing is cached, so a later call searches again.
     */
    open fun findCachedView(id: Int): View? {
        // 先从缓存中获取
        var view = viewCache[id]

        // 如果缓存中不存在，则查找并缓存起来
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
