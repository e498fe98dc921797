/*
 * Shows a popup menu with unzip, rename and delete options, passes the chosen one to the Callback
 * to do the work, then dismisses itself. It holds no reference to the archive, so the caller must
 * track which entry the menu was opened for.
 */
package com.garnelia.pdfviewer.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.garnelia.pdfviewer.R

class ZipAttachPopup(
    context: Context,
    val callback: Callback
) : AttachPopupView(context), View.OnClickListener {
    private val viewCache = mutableMapOf<Int, View>()

    override fun getImplLayoutId(): Int = R.layout.zip_attach_popup

    interface Callback {
        fun onRename()
        fun onUnzip()
        fun delete()

    }

    override fun onCreate() {
        super.onCreate()
        // Each !! requires the id to exist in zip_attach_popup; a missing view throws when the
        // popup is created.
        findViewById<View>(R.id.unzip)!!.setOnClickListener(this)
        findViewById<View>(R.id.rename)!!.setOnClickListener(this)
        findViewById<View>(R.id.delete)!!.setOnClickListener(this)

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rename -> {
                callback.onRename()
            }

            R.id.unzip -> {
                callback.onUnzip()
            }

            R.id.delete -> {
                callback.delete()
            }

        }
        // Dismiss follows any click, including ids that match none of the three branches.
        dismiss()
    }
}
