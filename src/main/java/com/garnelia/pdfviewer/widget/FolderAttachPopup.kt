/*
 * Shows a popup menu with rename, delete, share and info options for a file or folder, and
 * forwards each choice to the Callback before dismissing. For a directory, onCreate hides share
 * and info together with their dividers, leaving rename and delete. Click listeners are still set
 * on the hidden views.
 */
package com.garnelia.pdfviewer.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.garnelia.pdfviewer.R
import java.io.File

class FolderAttachPopup(
    context: Context,
    val currentFile: File,
    val callback: Callback
) : AttachPopupView(context), View.OnClickListener {
    private val viewCache = mutableMapOf<Int, View>()
    override fun getImplLayoutId(): Int = R.layout.folder_attach_popup

    interface Callback {
        fun onRename()
        fun onShare()
        fun showFileInfo()
        fun delete()

    }

    override fun onCreate() {
        super.onCreate()
        if (currentFile.isDirectory) {
            // Each !! requires the id to exist in folder_attach_popup; a missing view throws while
            // the popup is being created.
            findViewById<View>(R.id.share)!!.visibility = View.GONE
            findViewById<View>(R.id.info)!!.visibility = View.GONE
            findViewById<View>(R.id.share_divider)!!.visibility = View.GONE
            findViewById<View>(R.id.info_divider)!!.visibility = View.GONE
        }

        findViewById<View>(R.id.rename)!!.setOnClickListener(this)
        findViewById<View>(R.id.delete)!!.setOnClickListener(this)
        findViewById<View>(R.id.share)!!.setOnClickListener(this)
        findViewById<View>(R.id.info)!!.setOnClickListener(this)

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Same lookup as in the other popups: only non-null results are stored in the cache.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rename -> {
                callback.onRename()
            }
            R.id.share -> {
                callback.onShare()
            }
            R.id.info -> {
                callback.showFileInfo()
            }
            R.id.delete -> {
                callback.delete()
            }

        }
        // The popup closes after any option, and the actual work is left to the Callback.
        dismiss()
    }
}
