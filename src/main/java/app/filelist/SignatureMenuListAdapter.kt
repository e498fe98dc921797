/*
 * Lists saved signature images in a RecyclerView, with an extra first row for creating a new
 * signature. Adapter position 0 is that entry, and every later position p shows files[p - 1].
 * Tapping a row reports a path through Callback: an empty string for row 0, or the file path
 * otherwise. Deleting asks for confirmation first. It then removes the file on an IO coroutine and
 * updates the list and the adapter back on the main thread.
 */
package app.filelist

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.docs.ext.getInverseTextColor
import app.docs.ext.getTintedDrawable
import app.docs.ext.isNightMode
import app.docs.ext.tintDrawable
import app.pdf.DialogUtils
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.glide.GlideApp
import androidx.core.content.ContextCompat as ColorResolver
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignatureMenuListAdapter(
    val activity: Activity,
    val callback: Callback
) : RecyclerView.Adapter<SignatureMenuListAdapter.ViewHolder>() {
    private var flag = false
    /**
     * Tint used for the row-0 sign icon and, in night mode, for the delete icon.
     */
    private var themeColor: Int = getInverseTextColor(activity)
    private val files = mutableListOf<File>()
    private val resources = activity.resources
    /**
     * A single drawable instance is shared by every row. onCreateViewHolder re-tints it each time,
     * so all rows show the same tint.
     */
    val deleteIcon: Drawable? = ColorResolver.getDrawable(activity, R.drawable.ic_delete)

    /**
     * Replaces the whole list and redraws every row, including the fixed first one.
     */
    fun setFiles(dataList: List<File>) {
        files.clear()
        files.addAll(dataList)
        notifyDataSetChanged()
    }

    // Position 0 is the "create signature" entry and reports an empty path
    private fun onItemClicked(position: Int) {
        val path = if (position == 0) "" else {
            files[position - 1].path
        }
        callback.onPathSelected(path)
    }

    /**
     * The guard excludes row 0 and also RecyclerView.NO_POSITION (-1). The index is shifted by
     * one: for example, position 3 deletes files[2] and notifies removal of row 3.
     */
    private fun onDeleteClicked(position: Int) {
        if (position > 0) {
            DialogUtils.showDeleteDialog(
                activity, R.string.delete_singature_confirm
            ) {
                @Suppress("OPT_IN_USAGE")
                GlobalScope.launch(Dispatchers.IO) {
                    // The file is deleted off the main thread. Only the list mutation and notify
                    // run on Main, where RecyclerView expects adapter changes.
                    if (files.size >= 1) {
                        val path = files[position - 1].absolutePath
                        File(path).delete()
                        withContext(Dispatchers.Main) {
                            files.removeAt(position - 1)
                            notifyItemRemoved(position)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 shows text instead of an image, and its button shows the sign icon rather than the
        // delete icon.
        if (position == 0) {
            holder.menuInfo.setText(R.string.create_signature)
            holder.menuInfo.visibility = View.VISIBLE
            holder.menuIcon.visibility = View.GONE
            holder.deleteButton.setImageDrawable(getTintedDrawable(resources, R.drawable.ic_pdf_sign, themeColor))
        } else {
            val file = files[position - 1]
            // Glide loads the image file into the icon view, caching it on disk and scaling it to
            // fit.
            GlideApp.with(activity)
                .load(file.absolutePath)
                .diskCacheStrategy(CacheStrategy.ALL)
                .fitCenter()
                .into(holder.menuIcon)
            holder.menuIcon.visibility = View.VISIBLE
            holder.menuInfo.visibility = View.GONE
            holder.deleteButton.setImageDrawable(deleteIcon)
            holder.deleteButton.setOnClickListener {
                // The position is read at click time, so rows shifted by earlier removals still
                // map to the right file.
                onDeleteClicked(holder.adapterPosition)
            }
        }
        // Clicks that arrive while the holder has no adapter position are ignored.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClicked(currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(activity)
                .inflate(com.garnelia.pdfviewer.common.R.layout.item_signature_menu, parent, false)
        // In night mode the shared delete icon takes the inverse text color; otherwise it is
        // tinted cyan.
        if (isNightMode(activity)) {
            deleteIcon?.let { tintDrawable(it, themeColor) }
        } else {
            deleteIcon?.let { tintDrawable(it, ColorResolver.getColor(activity, R.color.cyan)) }
        }
        return ViewHolder(view)
    }

    // One extra row for the "create signature" entry
    override fun getItemCount(): Int {
        // For example, two saved files give three rows.
        return files.size + 1
    }

    /**
     * Holds the image, text and button views that onBindViewHolder toggles between the create row
     * and file rows.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var menuIcon: AppCompatImageView = view.findViewById(com.garnelia.pdfviewer.common.R.id.menu_icon)
        val menuInfo: AppCompatTextView = view.findViewById(com.garnelia.pdfviewer.common.R.id.menu_info)
        var deleteButton: AppCompatImageView = view.findViewById(R.id.delete)

    }

    /**
     * Receives the chosen signature path, or an empty string when the create entry is tapped.
     */
    interface Callback {
        fun onPathSelected(path: String)
    }

}
