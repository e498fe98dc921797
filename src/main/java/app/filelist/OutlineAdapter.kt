/*
 * Shows a fixed list of outline entries, each with its title and page number, and passes the
 * tapped entry to OnOutlineClickListener. The list is given at construction, and nothing here
 * replaces it or notifies changes.
 */
package app.filelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.OutlineItem

class OutlineAdapter(
    val context: Context,
    val outlines: List<OutlineItem>,
    val listener: OnOutlineClickListener
) : RecyclerView.Adapter<OutlineAdapter.OutlineViewHolder>() {

    override fun onBindViewHolder(holder: OutlineViewHolder, position: Int) {
        val outline = outlines[position]
        holder.title.text = outline.title
        // page counts from zero, so page 0 shows as "1".
        holder.pageNumber.text = (outline.page + 1).toString()
        holder.itemView.setOnClickListener {
            listener.onOutlineClick(outline)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutlineViewHolder {
        return OutlineViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_outline, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return outlines.size
    }

    class OutlineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The title id comes from the com.lxj.xpopup R class, so item_outline must contain a view
         * with that id.
         */
        var title: AppCompatTextView = itemView.findViewById(com.lxj.xpopup.R.id.title)
        var pageNumber: AppCompatTextView = itemView.findViewById(R.id.page_number)
    }

    interface OnOutlineClickListener {
        fun onOutlineClick(outline: OutlineItem)
    }
}
