/*
 * Backs a RecyclerView grid of thumbnails in one of two modes: when imageList is given, each item
 * is a local image path; otherwise each item is a PagePosition from pageList, shown either as a
 * rendered PDF page (pdfPos above zero, loaded through PdfCover) or as an image file (imagePos
 * zero or more). Glide loads each thumbnail, and rotation angles kept in pageRotations or
 * imageRotations are applied to the image view on bind. Drag reordering goes through moveItem,
 * which swaps list entries and marks a refresh as pending; scheduleRefresh must be called
 * afterwards to post the delayed full refresh or the changeCallback. Selection mode, flipped by
 * toggleSelectionMode, shows check boxes on PDF pages and collects them in selectedPages for
 * rotateSelected.
 */
package app.filelist

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.activity.ImageViewActivity
import com.garnelia.pdfviewer.glide.GlideApp
import com.garnelia.pdfviewer.glide.PdfCover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat as ColorResolver
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.pdf.DialogUtils
import app.pdf.PagePosition
import app.pdf.PdfRotateDialog
import editor.util.mainHandler
import pdfcore.DocumentMetadataReader
import app.docs.ext.isNightMode
import app.ext.ByteFormatter
import editor.util.tintDrawable
import imageutils.getImageBoundsFromPath
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * The mode is chosen only by whether imageList is null; in page mode pageList must be non-null,
 * and pdfCore is needed to size rows. itemWidth is used as raw pixels in image mode but passed
 * through dpToPx in page mode.
 */
class PdfImagesAdapter(
    val context: Activity,
    val pdfCore: DocumentMetadataReader? = null,
    val pdfPath: String? = null,
    val itemWidth: Int,
    val pageList: MutableList<PagePosition>? = null,
    val imageList: MutableList<String>? = null,
    val supportSaveImage: Boolean = false
) : RecyclerView.Adapter<PdfImagesAdapter.ImageViewHolder>() {
    private var itemClickListener: ItemClickListener? = null
    private var changeCallback: ChangeCallback? = null
    /**
     * Changed only by toggleSelectionMode; while true, PDF rows show check boxes and
     * rotateSelected touches only selectedPages.
     */
    var selectionMode = false
        private set
    /**
     * Each icon is one Drawable created per adapter and handed to every holder, so they are tinted
     * in onCreateViewHolder rather than per row.
     */
    val deleteIcon: Drawable? = ColorResolver.getDrawable(context, R.drawable.ic_delete)
    val uncheckedIcon: Drawable? = ColorResolver.getDrawable(context, R.drawable.ic_checkbox_default)
    val checkedIcon: Drawable? = ColorResolver.getDrawable(context, R.drawable.ic_checkbox_checked)
    val rotateIcon: Drawable? = ColorResolver.getDrawable(context, R.drawable.ic_rotate_pdf)
    /**
     * Keyed by PagePosition object, so lookups rely on its equals and hashCode; a stored angle
     * follows the entry through reordering rather than staying at an index.
     */
    val selectedPages: ArrayList<PagePosition> = ArrayList()
    val pageRotations: HashMap<PagePosition, Int> = HashMap()
    /**
     * Keyed by path string, so two list entries with the same path share one angle.
     */
    val imageRotations: HashMap<String, Int> = HashMap()
    /**
     * Set by moveItem and read and cleared by scheduleRefresh.
     */
    private var pendingRefresh = false
    private var movedToTop = false
    /**
     * Its size is added to the page-mode item count in getItemCount.
     */
    private val placeholderUris: List<String> = ArrayList()

    /**
     * In image mode the paths are appended. Otherwise new entries get index i + size, so 2 uris
     * added to 5 pages get 5 and 6. The entries are added on a main-thread coroutine, and
     * notifyDataSetChanged is issued inside it after they are added.
     */
    fun addImageList(uris: List<String>) {
        // Image mode appends synchronously; page mode defers to a main-thread coroutine, so
        // pageList is not yet updated when this method returns.
        if (this.imageList != null) {
            this.imageList?.addAll(uris)
            notifyDataSetChanged()
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                // Size is read inside the coroutine, just before appending, so new indices
                // continue from the list length at that moment.
                val size = pageList!!.size
                for (i in uris.indices) {
                    val page = PagePosition(0, i + size, uris[i])
                    pageList!!.add(page)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The angle i replaces any stored rotation rather than adding to it. Outside selection mode
     * every page in pageList gets it, and getPageListNotNull throws when pageList is null, so this
     * is for page mode only.
     */
    fun rotateSelected(i: Int) {
        if (selectionMode) {
            for (page in selectedPages) {
                pageRotations[page] = i
            }
        } else {
            for (page in getPageListNotNull()) {
                pageRotations[page] = i
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Meant to follow a drag that called moveItem: after 200 ms it calls changeCallback when an
     * item landed at position 0, or otherwise rebinds every row so position-based page numbers
     * catch up. Both flags are cleared even when nothing was pending, so a second call does
     * nothing.
     */
    fun scheduleRefresh() {
        if (pendingRefresh) {
            if (movedToTop) {
                mainHandler.postDelayed({
                    changeCallback?.onChanged()
                }, 200)
            } else {
                mainHandler.postDelayed({
                    notifyDataSetChanged()
                }, 200)
            }
        }
        pendingRefresh = false
        movedToTop = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pdf_image, parent, false)
        // Icons are re-tinted on every holder creation; in night mode rotateIcon is left untinted
        // while the other three get page_bg_color.
        if (isNightMode(context)) {
            val color = ColorResolver.getColor(context, R.color.page_bg_color)
            deleteIcon?.tintDrawable(color)
            uncheckedIcon?.tintDrawable(color)
            checkedIcon?.tintDrawable(color)
        } else {
            val color = ColorResolver.getColor(context, R.color.red)
            deleteIcon?.tintDrawable(color)
            uncheckedIcon?.tintDrawable(color)
            checkedIcon?.tintDrawable(color)
            rotateIcon?.tintDrawable(color)
        }
        // Every row takes the aspect ratio of the first image, in pixels with no dp conversion: a
        // 1000x1500 image with itemWidth 300 gives 450.
        if (imageList != null && imageList!!.size > 0) {
            val bounds = getImageBoundsFromPath(
                imageList!![0]
            )
            val ratio = bounds.height() * 1.0f / bounds.width()
            val imageHeight = (itemWidth * ratio).toInt()
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, imageHeight
            )
        } else {
            // All rows are sized from page 0, and pageSize is force-unwrapped, so pdfCore must be
            // non-null whenever imageList is null or empty.
            val pageSize = pdfCore?.getPageSize(0)
            // Height is itemWidth times page height over page width, then passed to
            // ByteFormatter.dpToPx. A 600x800 page with itemWidth 200 gives about 267 before conversion.
            val ratio = pageSize!!.height * 1.0f / pageSize.width
            val imageHeight = ratio * itemWidth
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ByteFormatter.dpToPx(context, imageHeight)
            )
        }
        return ImageViewHolder(view, deleteIcon)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        if (imageList != null) {
            // 从本地加载图片
            val imgPath = imageList!![position]
            GlideApp.with(context)
                .load(imgPath)
                .placeholder(R.drawable.place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView)
            val pageNumber = position + 1
            // Rotation is set on every bind because a recycled holder keeps the rotation of the
            // item it showed before.
            if (imageRotations.containsKey(imgPath)) {
                holder.imageView.rotation = imageRotations[imgPath]!!.toFloat()
            } else {
                holder.imageView.rotation = 0f
            }
            holder.pageNumberView.text = pageNumber.toString()
            // The listeners capture position and imgPath as they were at bind time.
            holder.deleteButton.setOnClickListener { v: View? ->
                if (imageList!!.size == 1) {     // 删除前检测当前列表是否只含有一页,如果只有一页跳出错误对话框提示至少保留一页
                    DialogUtils.showRemindDialog(
                        context,
                        R.string.remind,
                        R.string.at_least_one_page
                    ) { }
                } else {
                    DialogUtils.showDeleteFileDialog(context) {
                        imageList!!.remove(imgPath)
                        notifyItemRemoved(position)
                        // Rebinding the rows after the removed one refreshes their captured
                        // positions and page numbers, which shift down by one.
                        notifyItemRangeChanged(position, imageList!!.size - position)
                    }
                }
            }
            holder.moreOptionsButton.setImageDrawable(rotateIcon)
            // The chosen angle is stored under the path and only this row is rebound to apply it.
            holder.moreOptionsButton.setOnClickListener { v: View? ->
                PdfRotateDialog(context).showAngleDialog { pos: Int ->
                    imageRotations[imgPath] = pos
                    notifyItemChanged(position)
                }
            }
            // The edit button is only wired in image mode; page-mode rows hide it.
            holder.editButton.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(holder.itemView, position)
                }
            }
            holder.itemView.setOnClickListener { v: View? ->
                val intent = Intent(context, ImageViewActivity::class.java)
                intent.putExtra("path", imgPath)
                intent.putExtra("save_img", supportSaveImage)
                context.startActivity(intent)
            }
        } else {
            // A shared reference cell holds this row's PagePosition for the listeners below; it is
            // assigned once per bind, so each listener acts on the entry bound here.
            val pdfImage = Ref.ObjectRef<PagePosition>()
            pdfImage.element = pageList!![position]
            holder.editButton.visibility = View.GONE
            // pdfPos is 1-based: pdfPos 3 shows the number 3 and renders page index 2. Zero or
            // less sends the row to the image-entry branch.
            if (pdfImage.element!!.pdfPos > 0) {
                // 加载PDF中的图片
                val pageNumber = pdfImage.element!!.pdfPos
                GlideApp.with(context)
                    .load(PdfCover(pdfPath!!, pdfCore, pageNumber - 1))
                    .placeholder(R.drawable.place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imageView)
                if (pageRotations.containsKey(pdfImage.element!!)) {
                    holder.imageView.rotation = pageRotations[pdfImage.element!!]!!.toFloat()
                } else {
                    holder.imageView.rotation = 0f
                }
                holder.pageNumberView.text = pageNumber.toString()
                holder.checkStatusView.visibility =
                    if (selectionMode) View.VISIBLE else View.GONE
                holder.checkStatusView.setImageDrawable(
                    if (selectedPages.contains(pdfImage.element!!)) checkedIcon else uncheckedIcon
                )
                // Toggling updates selectedPages and this icon directly, without notifying the
                // adapter.
                holder.checkStatusView.setOnClickListener { v: View? ->
                    if (selectedPages.contains(pdfImage.element!!)) {
                        selectedPages.remove(pdfImage.element!!)
                        holder.checkStatusView.setImageDrawable(uncheckedIcon)
                    } else {
                        selectedPages.add(pdfImage.element!!)
                        holder.checkStatusView.setImageDrawable(checkedIcon)
                    }
                }
                holder.deleteButton.setOnClickListener { v: View? ->
                    if (getPageListNotNull().size == 1) { // 删除前检测当前列表是否只含有一页,如果只有一页跳出错误对话框提示至少保留一页
                        DialogUtils.showRemindDialog(
                            context,
                            R.string.remind,
                            R.string.at_least_one_page
                        ) { }
                    } else {
                        DialogUtils.showDeleteFileDialog(context) {
                            // Removal is by PagePosition object, so its rotation entry in
                            // pageRotations stays in the map.
                            pageList!!.remove(pdfImage.element!!)
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(
                                position,
                                pageList!!.size - position
                            )
                        }
                    }
                }
                holder.moreOptionsButton.setImageDrawable(rotateIcon)
                holder.moreOptionsButton.setOnClickListener { v: View? ->
                    PdfRotateDialog(context)
                        .showAngleDialog { pos: Int ->
                            pageRotations[pdfImage.element!!] = pos
                            notifyItemChanged(position)
                        }
                }
                holder.itemView.setOnClickListener { v: View? ->
                    val intent = Intent(context, ImageViewActivity::class.java)
                    intent.putExtra("path", pdfPath!!)
                    // The extra is the 0-based page index, pdfPos - 1, so it stays correct after
                    // moves or deletions.
                    intent.putExtra("page", pageNumber - 1)
                    // The rotation extra is added only when an angle has been stored, so unrotated
                    // pages carry no rotation key.
                    if (pageRotations.containsKey(pdfImage.element!!)) {
                        intent.putExtra(
                            "rotation",
                            pageRotations[pdfImage.element!!]!!
                        )
                    }
                    context.startActivity(intent)
                }
            } else {
                // Image row in page mode; its check box is hidden even during selection mode, so
                // it can never join selectedPages.
                val pagePosition = pageList!![position]
                holder.checkStatusView.visibility = View.GONE
                val imgPos = pagePosition.imagePos
                val imgPath = pageList!![position].path
                // When imagePos is also negative, nothing in this branch sets the image, text or
                // listeners of the holder.
                if (imgPos >= 0) {
                    GlideApp.with(context)
                        .load(imgPath)
                        .placeholder(R.drawable.place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imageView)
                    // Image rows in page mode keep their angles in pageRotations, keyed by
                    // PagePosition like PDF pages.
                    if (pageRotations.containsKey(pdfImage.element!!)) {
                        holder.imageView.rotation = pageRotations[pdfImage.element!!]!!.toFloat()
                    } else {
                        holder.imageView.rotation = 0f
                    }
                    // Page number comes from position here, while PDF rows show pdfPos.
                    val pageNumber = position + 1
                    holder.pageNumberView.text = pageNumber.toString()
                    holder.moreOptionsButton.setImageDrawable(rotateIcon)
                    holder.moreOptionsButton.setOnClickListener { v: View? ->
                        PdfRotateDialog(context).showAngleDialog { pos: Int ->
                            pageRotations[pdfImage.element!!] = pos
                            notifyItemChanged(position)
                        }
                    }
                    holder.deleteButton.visibility = View.VISIBLE
                    // Only a confirmation dialog is shown here; there is no one-page minimum check
                    // on this path.
                    holder.deleteButton.setOnClickListener { v: View? ->
                        DialogUtils.showDeleteFileDialog(context) {
                            pageList!!.remove(pagePosition)
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, pageList!!.size - position)
                        }
                    }
                    holder.itemView.setOnClickListener { v: View? ->
                        val intent = Intent(context, ImageViewActivity::class.java)
                        intent.putExtra("path", imgPath)
                        // Images opened from page mode always carry save_img false, whatever
                        // supportSaveImage is.
                        intent.putExtra("save_img", false)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Image mode counts imageList; page mode counts pageList plus placeholderUris.
     */
    override fun getItemCount(): Int {
        return if (imageList != null) {
            imageList!!.size
        } else {
            pageList!!.size + placeholderUris.size
        }
    }

    /**
     * The !! throws NullPointerException when pageList is null, as in image mode.
     */
    fun getPageListNotNull(): MutableList<PagePosition> {
        return pageList!!
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    fun setChangeCallback(callback: ChangeCallback) {
        this.changeCallback = callback
    }

    /**
     * Selection is cleared on entering and on leaving the mode, then every row rebinds to show or
     * hide check boxes.
     */
    fun toggleSelectionMode() {
        selectedPages.clear()
        selectionMode = !selectionMode
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface ChangeCallback {
        fun onChanged()
    }

    /**
     * Views are looked up once per holder, and the shared delete icon is set once here rather than
     * on each bind.
     */
    class ImageViewHolder(view: View, delete: Drawable?) : RecyclerView.ViewHolder(view) {
        var imageView: AppCompatImageView
        val pageNumberView: AppCompatTextView
        val deleteButton: AppCompatImageView
        val checkStatusView: AppCompatImageView
        val editButton: AppCompatImageView
        val moreOptionsButton: AppCompatImageView

        init {
            imageView = view.findViewById(R.id.pdf_image)
            pageNumberView = view.findViewById(R.id.page_number)
            deleteButton = view.findViewById(R.id.delete)
            checkStatusView = view.findViewById(R.id.check_status)
            editButton = view.findViewById(R.id.edit)
            moreOptionsButton = view.findViewById(R.id.more_options)
            deleteButton.setImageDrawable(delete)
        }
    }

    fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        if (pageList != null) {
            // Adjacent swaps shift the item step by step: moving 1 to 3 swaps (1,2) then (2,3), so
            // the item ends at 3 and the old items 2 and 3 move up to 1 and 2.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(pageList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(pageList, i, i - 1)
                }
            }
        }
        // Both lists are shifted when non-null; only one is expected to be set at a time.
        if (imageList != null) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(imageList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(imageList, i, i - 1)
                }
            }
        }
        // notifyItemMoved only moves the view, so page numbers and positions captured in listeners
        // stay stale until scheduleRefresh rebinds.
        notifyItemMoved(fromPosition, toPosition)
        pendingRefresh = true;
        if (toPosition == 0) {
            movedToTop = true;
        }
        // Always reports the move as accepted.
        return true
    }
}
