/*
 * Shows a horizontal-style list of thumbnails of one PDF page, where the first item is the plain
 * page and each later item is the same page tinted by one color matrix from filters. Each item
 * loads the page cover through Glide, marks the selected item with a check icon and, on tap, moves
 * the selection and reports the chosen matrix to FilterCallback. When RatingManager reports
 * isEnabled as false, items from the third on show a badge and open the premium screen instead of
 * selecting.
 */
package app.filelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads4.RatingManager
import pdfcore.DocumentMetadataReader
import app.docs.ext.ImageViewUtils
import app.docs.ext.openPremiumActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as CrossFadeTransition
import androidx.core.content.ContextCompat as ColorResolver
import com.garnelia.pdfviewer.converter.R
import com.garnelia.pdfviewer.glide.GlideApp
import com.garnelia.pdfviewer.glide.PdfCover

class ImageFilterAdapter(
    val context: Context,
    val path: String,
    val page: Int,
    var selectPosition: Int = 0,
    val filters: ArrayList<FloatArray>,
    val callback: FilterCallback
) : RecyclerView.Adapter<ImageFilterAdapter.ImageHolder>() {

    /**
     * One metadata reader is created per adapter and reused by every PdfCover load, so all
     * thumbnails read the same path and page.
     */
    val document = DocumentMetadataReader(path)

    /**
     * The old position is refreshed before being overwritten so its check icon is hidden; tapping
     * the already selected item just rebinds it twice.
     */
    fun updateSelection(position: Int) {
        notifyItemChanged(selectPosition)
        selectPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.checkStatus.visibility = if (position == selectPosition) View.VISIBLE else View.GONE
        ImageViewUtils.setTint(holder.checkStatus, ColorResolver.getColor(context, R.color.colorPrimary))
        // Free users get the original and the first filter; the rest show a premium badge
        if (!RatingManager.getInstance(context).isEnabled) {
            holder.vip.visibility = if (position <= 1) View.GONE else View.VISIBLE
        }
        // Holders are recycled, so a matrix left from an earlier filtered binding must be cleared
        // before showing the original.
        holder.image.clearColorFilter()
        // Position 0 is the unfiltered original
        if (position == 0) {
            GlideApp.with(context)
                .load(PdfCover(path, document, page))
                .placeholder(com.garnelia.pdfviewer.R.drawable.place_holder_no_cornder)
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                .centerCrop()
                .transition(CrossFadeTransition.withCrossFade())
                .into(holder.image)
            holder.itemView.setOnClickListener {
                updateSelection(position)
                callback.onFilterSelected(null)
            }
        } else {
            // Items are offset by one for the original, so position 3 uses filters[2].
            var fs = filters[position - 1]
            GlideApp.with(context)
                .load(PdfCover(path, document, page))
                .placeholder(com.garnelia.pdfviewer.R.drawable.place_holder)
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                .centerCrop()
                .transition(CrossFadeTransition.withCrossFade())
                .into(holder.image)
            // The matrix tints the view, not the loaded bitmap, so the Glide cache holds only the
            // untinted cover.
            ImageViewUtils.applyColorMatrix(holder.image, fs)
            holder.itemView.setOnClickListener {
                if (RatingManager.getInstance(context).isEnabled) {
                    updateSelection(position)
                    callback.onFilterSelected(fs)
                } else {
                    // Within this branch position is at least 1, so only position 1 (filters[0])
                    // is selectable here.
                    if (position < 2) {
                        updateSelection(position)
                        callback.onFilterSelected(fs)
                    } else context.openPremiumActivity()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        var view = LayoutInflater.from(context).inflate(com.garnelia.pdfviewer.R.layout.item_image, parent, false)
        return ImageHolder(view)
    }

    override fun getItemCount(): Int {
        // The extra item is the original, so an empty filters list still yields one item.
        return filters.size + 1
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: AppCompatImageView = view.findViewById(com.lxj.xpopup.R.id.image)
        var checkStatus: AppCompatImageView = view.findViewById(com.garnelia.pdfviewer.R.id.check_status)
        var vip: AppCompatImageView = view.findViewById(com.garnelia.pdfviewer.R.id.vip)
    }


    /**
     * A null filter means the unfiltered original was chosen.
     */
    interface FilterCallback {
        fun onFilterSelected(filter: FloatArray?)
    }
}
