/*
 * Shows a list of PDF documents in a RecyclerView, as rows or as grid cards, each with a cover
 * thumbnail, name, size, date, a favorite toggle and a more-options popup. onCreateViewHolder
 * picks the grid or list layout from the type of layout manager given at construction.
 * onBindViewHolder fills each row from the documents list, which setDocuments replaces. When
 * isPickMode is set, row taps change selectedDocuments and selectedPositions instead of opening
 * the document, and only one pick is kept until enableMultiSelect is called. Favorite changes are
 * written to the bean at once and saved to the database on an IO thread.
 */
package app.filelist

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.ByteFormatter
import app.ext.openDocument
import app.ext.showInfoSheet
import com.garnelia.pdfviewer.ContainerActivity
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.glide.GlideApp
import com.garnelia.pdfviewer.glide.PdfCover
import com.garnelia.pdfviewer.widget.CustomAttachPopup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup as Popups
import app.ads4.FileStorage
import app.database.DatabaseHolder
import editor.util.getTintedDrawable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class DocumentListAdapter(
    val context: FragmentActivity,
    val layoutManager: RecyclerView.LayoutManager,
    val isPickMode: Boolean
) : RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder>() {

    /**
     * Both the grid and list layouts need every id looked up here, since each findViewById result
     * is stored in a non-null property.
     */
    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: AppCompatImageView = view.findViewById(com.lxj.xpopup.R.id.icon)
        var fileNameView: AppCompatTextView = view.findViewById(R.id.file_name)
        val fileDateView: AppCompatTextView = view.findViewById(R.id.file_date)
        val fileSizeView: AppCompatTextView = view.findViewById(R.id.file_size)
        val checkStatusView: AppCompatImageView = view.findViewById(R.id.check_status)
        val favoriteView: AppCompatImageView = view.findViewById(R.id.btn_favorite)
        val moreOptionsView: AppCompatImageView = view.findViewById(R.id.more_options)
    }

    val appContext = context.applicationContext

    /**
     * The checkbox drawables are tinted once here and shared by every row bound in pick mode.
     */
    val uncheckedIcon = context.resources.getTintedDrawable(
        R.drawable.ic_checkbox_default,
        R.color.red
    )
    val checkedIcon = context.resources.getTintedDrawable(
        R.drawable.ic_checkbox_checked,
        R.color.red
    )

    val itemPadding = context.resources.getDimensionPixelOffset(com.garnelia.pdfviewer.common.R.dimen.smaller_margin)

    init {
        val requestOptions = RequestOptions().transforms(CircleCrop(), RoundedCorners(10))
    }

    companion object {
        const val MODE_NONE = 0;
        const val MODE_LIST = 1;
        const val MODE_GRID = 2;
        const val MODE_PICK = 3
        const val MODE_ALL = 4

        /**
         * Sets favoriteTime to the current clock on each call, whether the bean was just favorited
         * or unfavorited, then writes the whole bean through the DAO. It runs on the caller's
         * thread, which is why toggleFavorite calls it from an IO scheduler.
         */
        fun saveFavoriteTime(documentBean: DocumentBean, l: Long?) {
            documentBean.favoriteTime = System.currentTimeMillis()
            DatabaseHolder.instance.database.documentDao().update(documentBean)
        }
    }

    /**
     * Flips favorite between 1 and 0 on the bean right away, so the returned state can update the
     * star before the save finishes. Any value other than 1 becomes 1.
     */
    fun toggleFavorite(documentBean: DocumentBean): Boolean {
        documentBean.favorite = if (documentBean.favorite == 1) 0 else 1
        // persist the change off the main thread
        Observable.timer(1, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ l ->
                saveFavoriteTime(documentBean, l)
            })
        return documentBean.favorite == 1
    }

    /**
     * Backing list for getItemCount and onBindViewHolder; rows index straight into it by adapter
     * position.
     */
    val documents = mutableListOf<DocumentBean>()
    val pendingDocuments = mutableListOf<DocumentBean>()
    /**
     * Holds the picked beans in pick order. selectedPositions maps each one to the adapter
     * position it had when picked, so a single-select replace can redraw the old row by index.
     */
    val selectedDocuments = arrayListOf<DocumentBean>()
    val selectedPositions = hashMapOf<DocumentBean, Int>()

    /**
     * Swaps in the new list and redraws every row; selectedDocuments and selectedPositions are
     * left as they are.
     */
    fun setDocuments(documentList: List<DocumentBean>) {
        this.documents.clear()
        this.documents.addAll(documentList)
        notifyDataSetChanged()
    }

    /**
     * Starts true, so pick mode keeps at most one selection until enableMultiSelect sets this to
     * false; nothing here sets it back.
     */
    private var singleSelect: Boolean = true;
    fun enableMultiSelect() {
        singleSelect = false
    }

    /**
     * Starts ContainerActivity with an action extra asking it to add a watermark, together with
     * the path and page 0. openPdfView below builds the same kind of intent with the view action
     * and no page.
     */
    fun openWatermark(path: String) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("action", "add_watermark")
        intent.putExtra("path", path)
        intent.putExtra("page", 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openPdfView(path: String) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("action", "action_pdfview")
        intent.putExtra("path", path)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val documentBean = documents[position]

        // Loading through the application context ties the request to the application's lifecycle
        // rather than the activity's. DiskCacheStrategy.ALL keeps both the source and the
        // transformed cover on disk.
        GlideApp.with(appContext).load(PdfCover(documentBean.path, null, null, appContext))
            .placeholder(R.drawable.place_holder_no_cornder) //图片加载出来前，显示的图片
            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.iconView)

        holder.fileNameView.isSelected = true
        holder.fileNameView.text = documentBean.fileName
        holder.fileSizeView.text = ByteFormatter.formatSize(documentBean.length);
        holder.fileDateView.text = ByteFormatter.formatDate(documentBean.lastUpdateTime);

        // The listeners below are set again on every bind and capture this row's bean and
        // position, so a recycled holder acts on the item it now shows.
        holder.favoriteView.isSelected = documentBean.favorite == 1
        holder.favoriteView.setOnClickListener {
            val favorite = toggleFavorite(documentBean)
            holder.favoriteView.isSelected = favorite
        }
        holder.moreOptionsView.setOnClickListener {
            showMoreMenu(documentBean, holder.moreOptionsView)
        }

        // Outside pick mode the check view is GONE from onCreateViewHolder, so its drawable only
        // needs setting when it is visible.
        if (isPickMode) {
            holder.checkStatusView.setImageDrawable(
                if (selectedDocuments.contains(documentBean))
                    checkedIcon
                else
                    uncheckedIcon
            )
        }

        // Tapping a picked row unpicks it. Example in single-select mode: row 2 is picked and row
        // 5 is tapped. Row 2's entry is removed and notifyItemChanged(2) redraws it unchecked,
        // then the selection becomes just row 5's bean, and notifyItemChanged(5) below redraws
        // that row checked.
        holder.itemView.setOnClickListener {
            if (isPickMode) {
                if (selectedDocuments.contains(documentBean)) {
                    selectedDocuments.remove(documentBean)
                    selectedPositions.remove(documentBean)
                } else {
                    // while singleSelect is set, a new pick replaces the earlier ones
                    if (!singleSelect || selectedDocuments.size < 1) {
                        selectedDocuments.add(documentBean)
                        selectedPositions[documentBean] = position
                    } else {
                        selectedDocuments.forEach {
                            val index = selectedPositions.remove(it)
                            if (index != null) notifyItemChanged(index)
                        }
                        selectedDocuments.clear()
                        selectedDocuments.add(documentBean)
                        selectedPositions[documentBean] = position
                    }
                }
                notifyItemChanged(position)
            } else {
                context.openDocument(documentBean)
            }
        }
    }

    /**
     * Opens the popup attached to the more-options icon; it closes on an outside touch. Info shows
     * the document's info sheet, and Refresh rebinds this document's row after finding its index
     * in documents with indexOf.
     */
    private fun showMoreMenu(documentBean: DocumentBean, view: View) {
        Popups.Builder(context).dismissOnTouchOutside(true).atView(view).asCustom(
            CustomAttachPopup(
                context,
                documentBean,
                object : CustomAttachPopup.Callback {
                    override fun onInfo() {
                        context.showInfoSheet(documentBean.path)
                    }

                    override fun onRefresh() {
                        notifyItemChanged(documents.indexOf(documentBean))
                    }

                    override fun onDelete() {
                    }
                })
        ).show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        // layoutManager is fixed at construction, so every holder this adapter creates uses the
        // same layout.
        if (layoutManager is GridLayoutManager) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_pdf_grid2, parent, false)
            // Screen width less 12 dp, divided by FileStorage.isLegacyFile. For example, 1080
            // px minus 36 px at 3x density, divided by 3, gives 348 px, so the cover is 492 px
            // tall.
            val itemWidth = (ByteFormatter.getScreenWidth(context) -
                    ByteFormatter.dpToPx(context, 12F)) / FileStorage.isLegacyFile(
                context
            )
            val documentViewHolder = DocumentViewHolder(view);
            // The check icon takes space only in pick mode.
            documentViewHolder.checkStatusView.visibility =
                if (isPickMode) View.VISIBLE else View.GONE
            // cover height follows the √2 page ratio
            val itemHeight = (itemWidth * 1.414F).roundToInt()
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            documentViewHolder.iconView.layoutParams = params;
            // Grid names are cut in the middle, which keeps both the start and the end of the name
            // visible.
            documentViewHolder.fileNameView.ellipsize = TextUtils.TruncateAt.MIDDLE
            return documentViewHolder
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_pdf_list, parent, false)
            val documentViewHolder = DocumentViewHolder(view);
            documentViewHolder.checkStatusView.visibility =
                if (isPickMode) View.VISIBLE else View.GONE
            return documentViewHolder
        }
    }

    private fun openDocument(documentBean: DocumentBean) {
        // The app's one dispatcher routes the document to the screen of its type.
        context.openDocument(documentBean)
    }


    /**
     * The count follows documents directly, so direct edits to that list need a notify call to
     * show.
     */
    override fun getItemCount(): Int {
        return documents.size
    }
}
