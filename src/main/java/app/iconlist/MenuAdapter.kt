/*
 * Shows IconBean menu entries as a list or grid in a RecyclerView and forwards taps to the
 * OnMenuClickListener given at construction. setItems replaces the whole list and refreshes every
 * row. onCreateViewHolder inflates the grid or list item layout based on isGridMode.
 * onBindViewHolder tints each icon and its text with the inverse text color.
 */
package app.iconlist

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ads4.RatingManager
import app.docs.ext.getInverseTextColor
import app.docs.ext.getTintedDrawable
import com.garnelia.pdfviewer.common.R
import com.garnelia.pdfviewer.common.bean.IconBean

class MenuAdapter(
    val context: Context,
    val callback: OnMenuClickListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private val items: MutableList<IconBean> = ArrayList()
    /**
     * Computed once at construction, so a later theme change only shows up in a new adapter.
     */
    private var themeColor : Int = getInverseTextColor(context)

    private var isGridMode:Boolean = false
    private val resources: Resources = context.resources



    fun setItems(dataList:List<IconBean>){
        this.items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()

    }
    /**
     * This only affects holders created afterwards, so call it before the adapter inflates rows.
     * Nothing switches the adapter back to list mode.
     */
    fun enableGridMode(){
        isGridMode = true
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val documentType = items[position]
        holder.infoView.setImageDrawable(getTintedDrawable(resources, documentType.iconRes, themeColor))
        holder.iconView.setText(documentType.info)
        holder.iconView.setTextColor(themeColor)
        // The VIP badge is shown for VIP items and hidden for others only while RatingManager
        // reports not enabled. When it is enabled, the badge keeps whatever visibility it already
        // has.
        if(!RatingManager.getInstance(context).isEnabled)holder.vipIconView.visibility = if (documentType.isVIP) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { v: View -> onItemClick(this,documentType, v) }
    }

    private fun onItemClick( adapter: MenuAdapter, documentType: IconBean, v: View) {
        adapter.callback.onMenuClick(documentType)
    }
    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var infoView: AppCompatImageView = view.findViewById(R.id.menu_icon)
        var iconView: AppCompatTextView = view.findViewById(R.id.menu_info)
        val vipIconView: AppCompatImageView = view.findViewById(R.id.vip_icon)

    }

    interface OnMenuActionListener{
        fun onMenuAction(iconBean: IconBean)
    }
    interface OnMenuClickListener {
        fun onMenuClick(iconBean: IconBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            LayoutInflater.from(context).inflate(
                if(isGridMode) R.layout.item_grid_menu else R.layout.item_menu , parent, false,
            ),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
