/*
 * Lists File objects by name and passes the tapped File to OnFileClickListener. updateFiles copies
 * the given list into files and redraws every row. Every row uses the item_name layout, whatever
 * view type is asked for.
 */
package app.filelist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garnelia.pdfviewer.R
import java.io.File

class FileListAdapter2(
    val context: Context,
    val listener: OnFileClickListener
) : RecyclerView.Adapter<FileListAdapter2.FileViewHolder>() {
    val files = mutableListOf<File>()

    companion object {
        const val VIEW_TYPE_FIRST = 0
        const val VIEW_TYPE_SECOND = 1
        const val VIEW_TYPE_THIRD = 2
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateFiles(documentFile: List<File>) {
        // Clears first, so callers must pass a list other than files itself.
        files.clear()
        files.addAll(documentFile)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        // Selecting the view lets a TextView whose layout sets marquee ellipsizing scroll a long
        // name.
        holder.fileName.isSelected = true
        holder.fileName.text = file.name
        holder.itemView.setOnClickListener { listener.onFileClick(file) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_name, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return files.size
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var fileName: AppCompatTextView = itemView.findViewById(R.id.file_name)!!

    }

    interface OnFileClickListener {
        fun onFileClick(file: File)
    }
}
