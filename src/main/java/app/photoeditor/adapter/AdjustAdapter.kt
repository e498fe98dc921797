/*
 * Shows the adjustment tools from FilterDataProvider as icon-and-label rows and keeps one row
 * selected. Binding marks the row at currentPosition as selected. A tap reports the row to the
 * registered listener, then moves currentPosition and rebinds the old and new rows so the
 * highlight follows. currentAdjustInfo reads the item at that position, so it needs a tap first.
 */
package app.photoeditor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.FilterDataProvider
import com.peltatec.freddie.photoeditor.R
import model.AdjustItem

class AdjustAdapter(val context: Context) :
    RecyclerView.Adapter<AdjustAdapter.AdjustViewHolder>() {
    private var clickListener: OnAdjustItemClickListener? = null
    /**
     * -1 means no row is selected; currentAdjustInfo throws an index error while it holds -1.
     */
    private var currentPosition = -1
    private val adjustInfoList: ArrayList<AdjustItem> = FilterDataProvider.createAdjustItems()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustViewHolder {
        return AdjustViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_adjust, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AdjustViewHolder, position: Int) {
        val adjustInfo = adjustInfoList[position]


        holder.image.setImageResource(adjustInfo.getIconRes())
        holder.image.setScaleType(ImageView.ScaleType.CENTER) // Keep original size
        holder.name.setText(adjustInfo.getName())

        holder.image.setSelected(currentPosition == position)
        holder.name.setSelected(currentPosition == position)

        holder.itemView.setOnClickListener { view: View? ->
            if (clickListener != null) {
                // position is the value captured when the row was bound, and the listener runs
                // before the selection moves.
                clickListener!!.onItemClick(holder.itemView, position, adjustInfo)
            }

            // Rebinding the old row clears its highlight; rebinding the new row then gives it the
            // highlight.
            notifyItemChanged(currentPosition)
            currentPosition = position
            notifyItemChanged(position)
        }
    }

    val currentAdjustInfo: AdjustItem
        get() = adjustInfoList[currentPosition]

    /**
     * Clears the selection without notifying, so a highlighted row keeps its look until it is next
     * bound.
     */
    fun resetPosition() {
        currentPosition = -1
    }

    override fun getItemCount(): Int {
        return adjustInfoList.size
    }

    fun setOnItemClickListener(clickListener: OnAdjustItemClickListener) {
        this.clickListener = clickListener
    }

    class AdjustViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.requireViewById(R.id.adjust_img)
        val name: TextView = itemView.requireViewById(R.id.adjust_name)
    }
}
