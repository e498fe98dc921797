/*
 * Lists IconBean tools in a RecyclerView and passes taps to the given listener. setData replaces
 * the whole list and redraws it. getItemViewType marks entries whose iconId is 0 as headers.
 * onBindViewHolder fills only ordinary items: it tints a rounded background with the item's
 * bgColor, tints the icon white and sets both texts. Headers and items are inflated from the same
 * layout.
 */
package app.filelist

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.docs.ext.getTintedDrawable
import app.docs.ext.getTintedDrawableByColorId
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.IconBean
import androidx.core.content.ContextCompat as ColorResolver

class ToolsAdapter(
    val activity: FragmentActivity,
    val callback: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds its own list of entries, so changing the list passed to setData afterwards does not
     * change what is shown.
     */
    private val items = mutableListOf<IconBean>()
    val backgroundDrawable: Drawable? = ColorResolver.getDrawable(activity, R.drawable.rect_corner)
    val whiteColor = ColorResolver.getColor(activity, R.color.white)
    private val resources = activity.resources

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
    }

    fun setData(dataList: List<IconBean>) {
        this.items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // For example, an entry with iconId 0 gets type 1 (header), and an entry with iconId 5
        // gets type 0 (item).
        return if (item.iconId == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, i: Int) {
        // Header rows are left as inflated, with no click listener, drawables or text set.
        if (getItemViewType(i) == VIEW_TYPE_ITEM) {

            val item = items[i]
            val holder = baseHolder as ViewHolder
            // The listener is set again on every bind, so a recycled view reports the item now at
            // that position rather than an earlier one.
            holder.itemView.setOnClickListener {
                callback.onItemClick(item)
            }
            // A new tinted background drawable is built on every bind from rect_corner and the
            // item's bgColor.
            holder.iconView.setBackgroundDrawable(getTintedDrawableByColorId(resources, R.drawable.rect_corner, item.bgColor))
            holder.iconView.setImageDrawable(getTintedDrawable(resources, item.iconRes, whiteColor))
            holder.titleView.setText(item.info)
            holder.subTitleView.setText(item.subInfo)

        }
    }

    /**
     * viewType is ignored here. Every row uses item_pdf_tools, so ViewHolder's lookups of icon,
     * title and sub_title depend on that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_pdf_tools, parent, false)
        return ViewHolder(view)
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: AppCompatImageView = view.findViewById(R.id.icon)
        var titleView: AppCompatTextView = view.findViewById(R.id.title)
        val subTitleView: AppCompatTextView = view.findViewById(R.id.sub_title)

    }
    interface OnItemClickListener {
        fun onItemClick(bean: IconBean)
    }
}
