/*
 * Shows a grid of document categories, each with an icon, a name and a count in brackets, and
 * passes the tapped entry to OnDocumentClickListener. Callers replace the whole list through
 * updateDocuments, which redraws every row. An entry whose fileType is 9 shows the storage text
 * held in info and the external storage label instead of its own name and count.
 */
package app.filelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentData

class DocumentTypeAdapter(
    val context: Context,
    val listener: OnDocumentClickListener
) : RecyclerView.Adapter<DocumentTypeAdapter.DocumentTypeViewHolder>() {
    val documents = mutableListOf<DocumentData>()
    /**
     * The initializer reads AppSettings.storageTotal once, when the adapter is built. To show a
     * newer value, reassign info and rebind the rows.
     */
    var info =AppSettings.storageTotal

    /**
     * Clears before adding, so passing the documents list itself would leave it empty.
     */
    fun updateDocuments(dataList: List<DocumentData>) {
        documents.clear()
        documents.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DocumentTypeViewHolder, position: Int) {
        val data = documents[position]
        holder.icon.setImageResource(data.icon)
        holder.name.text = data.name
        // 9 marks the storage entry, which shows the storage info instead of a count
        if(data.fileType ==9){
            holder.count.text = info
            holder.name.setText(R.string.external_storage)
        }else{
            // A count of 12 shows as "(12)".
            holder.count.text = buildString {
                append('(')
                append(data.count)
                append(')')
            }
        }
        // Each bind sets a new listener on the recycled row, so a tap always reports the entry
        // bound most recently.
        holder.itemView.setOnClickListener {
            listener.onDocumentClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentTypeViewHolder {
        return DocumentTypeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_grid_file2, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return documents.size
    }

    class DocumentTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * item_grid_file2 must contain a view with each of these ids. Otherwise the non-null
         * fields fail when the holder is created.
         */
        var icon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.icon)!!
        var name: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.file_type_name)!!
        val count:AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.file_type_count)!!
    }

    interface OnDocumentClickListener {
        fun onDocumentClick(documentType: DocumentData)
    }
}
