/*
 * Shows a popup menu attached to a document entry, offering read, rename, share, info and delete.
 * onCreate makes this class the click listener of the five option views, and onClick dispatches by
 * view id and then dismisses the popup. Rename and delete go through DialogUtils and
 * DocumentTypeRegistry and report back through the Callback. For entries shown as recent files,
 * delete only clears the recent-open time in the database and leaves the file in place.
 */
package com.garnelia.pdfviewer.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import app.database.DatabaseHolder
import app.pdf.DialogUtils
import app.ads4.DocumentTypeRegistry
import app.ext.openDocument
import app.ext.shareFile
import imageutils.getBaseName
import imageutils.getExtensionWithDot
import java.io.File
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomAttachPopup(
    context: Context,
    val documentBean: DocumentBean,
    val callback: Callback,
    val isRecentFile: Boolean = false
) : AttachPopupView(context), View.OnClickListener {
    /**
     * Implemented by the host: onDelete runs after a file is removed, onRefresh after a rename or
     * after a recent entry is cleared, and onInfo when the info option is tapped.
     */
    interface Callback {
        fun onDelete()
        fun onInfo()
        fun onRefresh()
    }

    /**
     * Filled only through findCachedView; onCreate looks its views up directly and does not use
     * this map.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun getImplLayoutId(): Int = R.layout.custom_attach_popup

    override fun onCreate() {
        super.onCreate()
        
        findViewById<View>(R.id.read).setOnClickListener(this)
        findViewById<View>(R.id.rename).setOnClickListener(this)
        findViewById<View>(R.id.share).setOnClickListener(this)
        findViewById<View>(R.id.info).setOnClickListener(this)
        findViewById<View>(R.id.delete).setOnClickListener(this)

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Returns the cached view if present, otherwise looks it up and caches it only when found;
        // an unknown id returns null and is looked up again on the next call.
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    private fun deleteDocument(documentBean: DocumentBean) {
        // For recent files, lastOpenTime is set to 0 and the row is updated on the io scheduler;
        // onRefresh then runs on the main thread once the update emits.
        if (isRecentFile) {
            documentBean.lastOpenTime = 0
            Observable.fromCallable { DatabaseHolder.instance.database.documentDao().update(documentBean) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    callback.onRefresh()
                }.subscribe()
        } else {
            // Otherwise the user confirms in a dialog first, and onDelete runs from the registry's
            // completion block.
            DialogUtils.showDeleteFileDialog(context) {
                DocumentTypeRegistry.getInstance().deleteDocument(documentBean) {
                    callback.onDelete()
                }
            }
        }


    }

    private fun renameDocument(context: Context, bean: DocumentBean) {
        val baseName = bean.fileName.let {
            getBaseName(it)
        }

        val extension = getExtensionWithDot(bean.fileName)
        DialogUtils.showRenameDialog(context, 0, baseName!!) {
            // The dialog returns a new base name and the old extension is appended, so the file
            // type cannot change here; the destination stays in the source's parent folder.
            val newFileName = "$it$extension"
            val source = File(bean.path)
            val destinationPath =
                File(File(bean.path).parentFile, newFileName).absolutePath
            val destination = File(destinationPath)

            // An existing target needs explicit consent; declining leaves path, fileName and the
            // file unchanged.
            if (destination.exists()) {
                DialogUtils.showOverwriteDialog(context) { isUpdate ->
                    if (isUpdate) {
                        bean.path = destinationPath
                        bean.fileName = newFileName
                        // bean already carries the new path and name at this point, while source
                        // still points at the old file.
                        DocumentTypeRegistry.getInstance().renameDocument(source, bean)
                        callback.onRefresh()
                    }
                }.show()
            } else {
                bean.path = destinationPath
                bean.fileName = newFileName
                DocumentTypeRegistry.getInstance().renameDocument(source, bean)
                callback.onRefresh()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.read -> {
                context.openDocument(documentBean)
            }
            R.id.rename -> {
                renameDocument(context, documentBean)
            }
            R.id.share -> {
                context.shareFile(documentBean.path)
            }
            R.id.info -> {
                callback.onInfo()
            }
            R.id.delete -> {
                deleteDocument(documentBean)
            }

        }
        // Runs after every option, so the popup closes right after starting an action or opening a
        // dialog.
        dismiss()
    }
}
