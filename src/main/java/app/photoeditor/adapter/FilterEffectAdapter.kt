/*
 * Shows a strip of filter previews, one row per filter item, with a single selected row. The init
 * block builds one GPU filter per item, in list order. initThumbnailBitmaps scales the photo to
 * thumbnail width on the IO dispatcher and runs every filter over it. On the main thread it then
 * replaces the thumbnail list and rebinds all rows. Row 0 shows the scaled photo unfiltered. A tap
 * moves selectedPosition, tells the listener and plays a short scale pulse.
 */
package app.photoeditor.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.FilterDataProvider
import com.peltatec.freddie.photoeditor.R
import com.peltatec.freddie.photoeditor.filter.GPUImage
import com.peltatec.freddie.photoeditor.filter.util.ImageFilterTools
import androidx.core.content.ContextCompat
import com.peltatec.freddie.photoeditor.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FilterItem

class FilterEffectAdapter(val context: Context) :
    RecyclerView.Adapter<FilterEffectAdapter.EffectViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private val thumbnailBitmaps: MutableList<Bitmap> = ArrayList()
    private val imageFilters: ArrayList<FilterItem> = FilterDataProvider.createFilterItems()
    private val selectedBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.pe_select_bg)

    // Track selected position
    private var selectedPosition = 0

    /**
     * While true, further initThumbnailBitmaps calls return at once, so a photo passed during a
     * run is dropped. It is set inside the synchronized method and cleared on the main thread
     * after the swap.
     */
    private var loading = false

    /**
     * Holds the scaled thumbnail, not the full photo, and row 0 shows it; it stays null until a
     * run has scaled the photo.
     */
    private var originalBitmap: Bitmap? = null
    private val gpuFilters: MutableList<GPUImageFilter> = ArrayList()


    /**
     * Filters are added in imageFilters order, so gpuFilters[i] belongs to row i.
     */
    init {
        for (filterItem in imageFilters) {
            val iImageFilter = ImageFilterTools.createFilterForType(context, filterItem.getFilterType())
            gpuFilters.add(iImageFilter)
        }
    }


    /**
     * The lock covers only the loading check and set; the scaling and filtering run later in the
     * coroutine.
     */
    @Synchronized
    fun initThumbnailBitmaps(originalBitmap: Bitmap) {
        if (loading) {
            return
        }
        loading = true

        GlobalScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val resources = context.resources
            val width = resources.getDimensionPixelOffset(R.dimen.thumbnail_width)
            // Keeps the aspect ratio: with a 150 px width and a 3000x2000 photo, scaleRate is 0.05
            // and height is 100.
            val scaleRate = width * 1.0f / originalBitmap.width
            val height = (originalBitmap.height * scaleRate)

            val thumbnail = Bitmap.createScaledBitmap(
                originalBitmap,
                width,
                height.toInt(),
                false
            )
            if (thumbnail == null) {
                return@launch
            }

            this@FilterEffectAdapter.originalBitmap = thumbnail

            // onBindViewHolder reads the list by adapter position, so results must be appended in
            // gpuFilters order. They are made into a local list, since rows bind on the main thread.
            val bitmaps = ArrayList<Bitmap>()
            GPUImage.getBitmapForMultipleFilters(thumbnail, gpuFilters) { processedThumbnail ->
                bitmaps.add(
                    processedThumbnail
                )
            }
            // The list is changed and the adapter notified only on the main thread, where rows are
            // bound.
            withContext(Dispatchers.Main) {
                // Thumbnails from an earlier run are recycled as the new list replaces them, to
                // release their pixel memory. The rows rebind in the layout before the next draw.
                for (bitmap in thumbnailBitmaps) {
                    bitmap.recycle()
                }
                thumbnailBitmaps.clear()
                thumbnailBitmaps.addAll(bitmaps)
                notifyDataSetChanged()
                // Cleared only after the new list is in place, so the next call can start a fresh
                // run.
                loading = false
            }
            val endTime = System.currentTimeMillis()
        }
    }

    /**
     * Builds a new filter for the item; row 0 is the unfiltered image, so it gives none.
     */
    fun getFilter(position: Int, filterItem: FilterItem): GPUImageFilter? {
        return if (position == 0) null else ImageFilterTools.createFilterForType(context, filterItem.getFilterType())
    }

    fun resetSelection() {
        // Does not notify, so the highlight moves only when rows are next bound.
        selectedPosition = 0
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false)
        return EffectViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        // Position 0 shows the unfiltered thumbnail
        if (position == 0) {
            // Before the first run this is null, so the row shows no image.
            holder.effectImage.setImageBitmap(originalBitmap)
        } else {
            // getOrNull gives null when thumbnails are not built yet or fall short of the row
            // count, so the row stays blank instead of throwing.
            holder.effectImage.setImageBitmap(thumbnailBitmaps.getOrNull(position))
        }

        // Set selected state
        holder.stateView.setSelected(selectedPosition == position)
        // Set filter title
        holder.effectTitle.setText(imageFilters[position].getName())

        holder.itemView.setOnClickListener { v: View? ->
            // Update selected position
            val previousSelected = selectedPosition
            // position is the value captured at bind time for this row.
            selectedPosition = position

            // Notify adapter of changes
            notifyItemChanged(previousSelected)
            // Rebinding both rows leaves only the new one showing as selected.
            notifyItemChanged(position)

            if (itemClickListener != null) {
                // The listener runs after selectedPosition has changed, so it sees the new
                // selection.
                itemClickListener!!.onItemClick(holder.itemView, position, imageFilters[position])
            }

            // Feedback animation
            val scaleAnim = AnimatorSet()
            // Both axes grow to 1.05 and return to 1 together over 200 ms.
            scaleAnim.playTogether(
                ObjectAnimator.ofFloat(holder.itemView, "scaleX", 1f, 1.05f, 1f),
                ObjectAnimator.ofFloat(holder.itemView, "scaleY", 1f, 1.05f, 1f)
            )
            scaleAnim.setDuration(200)
            scaleAnim.start()
        }
    }

    override fun getItemCount(): Int {
        return imageFilters.size
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int, filterItem: FilterItem)
    }

    /**
     * requireViewById throws if item_effect lacks any of these ids.
     */
    class EffectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val effectImage: ImageView = itemView.requireViewById(R.id.effect_img)
        val effectTitle: TextView = itemView.requireViewById(R.id.effect_title)
        val stateView: View = itemView.requireViewById(R.id.state)
    }
}
