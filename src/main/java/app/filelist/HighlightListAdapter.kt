/*
 * Lists text highlights in a RecyclerView, each row showing the highlighted content, its page
 * number, and copy and delete icons. The adapter keeps the list it is given and reports row taps,
 * copy taps and delete taps to the HighlightActionCallback, passing the tapped bean. Any change to
 * the list, and the redraw that must follow it, is left to the caller.
 */
package app.filelist

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.HighlightBean
import app.docs.ext.getInverseTextColor
import editor.util.getDrawableWithColor

class HighlightListAdapter(
    context: Context,
    dataList: List<HighlightBean>,
    callback: HighlightListAdapter.HighlightActionCallback
) : RecyclerView.Adapter<HighlightListAdapter.HighlightViewHolder>() {
    class HighlightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemInfoView: AppCompatTextView = view.findViewById(R.id.item_info)
        val pageNumberView: AppCompatTextView = view.findViewById(R.id.page_number)
        val deleteView: AppCompatImageView = view.findViewById(R.id.delete)
        val copyTextView: AppCompatImageView = view.findViewById(R.id.copy_text)
    }

    val context: Context
    val highlights: List<HighlightBean>
    private val resources: Resources
    private val deleteIcon: Drawable
    private val copyIcon: Drawable
    val callback: HighlightActionCallback

    /**
     * Both icons are tinted once with the inverse text color and shared by every row, rather than
     * being built on each bind.
     */
    init {
        this.context = context
        this.highlights = dataList
        this.resources = context.resources
        this.deleteIcon = resources.getDrawableWithColor(
            R.drawable.ic_delete,
            getInverseTextColor(context)
        )
        this.copyIcon = resources.getDrawableWithColor(
            R.drawable.ic_copy_text,
            getInverseTextColor(context)
        )
        this.callback = callback
    }

    /**
     * Every bind rewires the three listeners to this position's bean, so a recycled holder reports
     * the item it now shows. The page is shown as the stored number, with no offset added.
     */
    override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) {
        val bean = highlights[position]
        holder.itemInfoView.setText(bean.content)
        holder.deleteView.setImageDrawable(deleteIcon)
        holder.copyTextView.setImageDrawable(copyIcon)
        holder.pageNumberView.setText(bean.page.toString())
        holder.itemView.setOnClickListener({ view: View? ->
            callback.onItemClick(
                bean
            )
        })
        holder.copyTextView.setOnClickListener({ view: View? ->
            callback.onCopyClick(
                bean
            )
        })
        holder.deleteView.setOnClickListener({ view: View? ->
            callback.onDeleteClick(
                bean
            )
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_text, parent, false
        )
        return HighlightViewHolder(view)
    }

    /**
     * The count reads the held list each time, so the caller must notify the adapter after
     * changing that list.
     */
    override fun getItemCount(): Int {
        return highlights.size
    }

    /**
     * Each method receives the bean of the row where the tap happened: the whole row, the copy
     * icon or the delete icon.
     */
    interface HighlightActionCallback {
        fun onDeleteClick(search: HighlightBean)

        fun onCopyClick(search: HighlightBean)

        fun onItemClick(search: HighlightBean)
    }
}
