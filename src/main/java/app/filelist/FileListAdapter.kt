/*
 * Feeds a RecyclerView of documents held in displayFiles, with an optional ad slot for non-VIP
 * users, a pick mode with single or multiple selection, a merge mode that hides per-row controls,
 * and drag reordering. setItems fills the list. getItemCount, getItemViewType and getDocumentAt
 * must agree on how adapter positions map to list indexes around the ad slot. onBindViewHolder
 * fills each row and wires its clicks to onItemClick, toggleFavorite and showOptionsMenu.
 * Selection lives in selectedItems and selectedPositions, which onItemClick keeps in step.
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
import app.ads4.DocumentTypeRegistry
import app.database.DatabaseHolder
import app.docs.ext.getTintedDrawable
import app.docs.ext.isNightMode
import app.ext.ByteFormatter
import app.ext.openDocument
import app.ext.showInfoSheet
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.bean.DocumentBean
import com.garnelia.pdfviewer.widget.CustomAttachPopup
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormat
import com.lxj.xpopup.XPopup as Popups
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FileListAdapter(
    val context: FragmentActivity,
    val isRecentFile: Boolean = false,
    val isPickMode: Boolean = false,
    val isMergeMode: Boolean = false,
    val hasItemAd: Boolean = false,
    val adPosition: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Documents in display order; past a shown ad slot, adapter position p reads index p - 1 (see
     * getDocumentAt).
     */
    val displayFiles: MutableList<DocumentBean> = mutableListOf()
    private val allFiles: MutableList<DocumentBean> = mutableListOf()
    /**
     * Membership here decides which checkbox drawable a row shows in onBindViewHolder.
     */
    val selectedItems: ArrayList<DocumentBean> = arrayListOf()
    /**
     * Records the adapter position at which each selected document was picked, so a replaced
     * single selection can redraw its old row; entries are added and removed together with
     * selectedItems.
     */
    private val selectedPositions: HashMap<DocumentBean, Int> = hashMapOf()

    // While true, picking an item replaces the previous selection
    private var isSingleSelection: Boolean = true

    private val rootDirectoryName: String = context.getString(R.string.root_folder)

    /**
     * Prints lastUpdateTime as a medium-length date in the device locale.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormat.mediumDate()
        .withLocale(Locale.getDefault())
    /**
     * One decimal digit, handed to ByteFormatter for the size label.
     */
    private val decimalFormat = DecimalFormat("0.0")

    /**
     * Both checkbox drawables are tinted white in night mode and red otherwise; they are built
     * once and shared by every row.
     */
    private val unselectedDrawable: Drawable = getTintedDrawable(
        context.resources,
        R.drawable.ic_checkbox_default,
        if (isNightMode(context)) R.color.white else R.color.red
    )
    private val selectedDrawable: Drawable = getTintedDrawable(
        context.resources,
        R.drawable.ic_checkbox_checked,
        if (isNightMode(context)) R.color.white else R.color.red
    )

    /**
     * Merge mode ignores taps and normal mode opens the document. In pick mode a tap on a selected
     * document deselects it. In single selection, with A picked at 0, tapping B at 2 drops A,
     * refreshes row 0, then stores B with 2 and refreshes row 2.
     */
    fun onItemClick(document: DocumentBean, position: Int, view: View) {
        if (isMergeMode) return

        if (isPickMode) {
            if (selectedItems.contains(document)) {
                selectedItems.remove(document)
                selectedPositions.remove(document)
            } else {
                if (isSingleSelection && selectedItems.size >= 1) {
                    selectedItems.forEach {
                        selectedPositions.remove(it)?.let { pos -> notifyItemChanged(pos) }
                    }
                    selectedItems.clear()
                }

                selectedItems.add(document)
                selectedPositions[document] = position
            }
            notifyItemChanged(position)
        } else {
            openDocument(document, isRecentFile)
        }
    }

    /**
     * Replaces the whole list and redraws every row; selectedItems and selectedPositions are left
     * as they are.
     */
    fun setItems(documentList: List<DocumentBean>) {
        displayFiles.clear()
        displayFiles.addAll(documentList)
        notifyDataSetChanged()
    }

    /**
     * One-way switch; nothing in the adapter sets single selection back.
     */
    fun enableMultipleSelection() {
        isSingleSelection = false
    }

    // The ad slot returns null and shifts the following documents by one
    fun getDocumentAt(position: Int): DocumentBean? {
        // Example with adPosition 3 for a non-VIP user: positions 0 to 2 read indexes 0 to 2,
        // position 3 is the ad slot and gives null, and position 4 reads index 3. VIP users and
        // adapters without an ad see no slot.
        return if (hasItemAd) {
            if (MainApplication.getInstance().isVip()) displayFiles[position]
            else {
                when {
                    position < adPosition -> displayFiles[position]
                    position == adPosition -> null
                    else -> displayFiles[position - 1]
                }
            }
        } else {
            displayFiles[position]
        }
    }

    /**
     * Moves one item by swapping neighbours step by step, treating both positions as displayFiles
     * indexes. Moving 1 to 4 swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the old
     * items 2 to 4 shift up by one.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (displayFiles != null) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(displayFiles, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(displayFiles, i, i - 1)
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Shows the popup anchored to the tapped view; of its callbacks, only the info action acts,
     * opening the info sheet for the document's path.
     */
    fun showOptionsMenu(document: DocumentBean, view: View) {
        Popups.Builder(context).dismissOnTouchOutside(true)
            .atView(view)
            .asCustom(
                CustomAttachPopup(
                    context,
                    document,
                    object : CustomAttachPopup.Callback {
                        override fun onRefresh() {}
                        override fun onInfo() {
                            context.showInfoSheet(document.path)
                        }
                        override fun onDelete() {}
                    },
                    isRecentFile
                )
            ).show()
    }

    /**
     * Hands the document to the activity's openDocument extension; isRecent is not passed on.
     */
    fun openDocument(document: DocumentBean, isRecent: Boolean = false) {
        context.openDocument(document)
    }

    /**
     * The ad slot is counted only for non-VIP users whose list reaches past adPosition. With
     * adPosition 3, three documents give 3 rows and no ad, while four give 5 rows.
     */
    override fun getItemCount(): Int {
        return if (hasItemAd) {
            if (MainApplication.getInstance().isVip() || displayFiles.size <= adPosition) {
                displayFiles.size
            } else {
                displayFiles.size + 1
            }
        } else {
            displayFiles.size
        }
    }

    /**
     * Type 1 marks the ad slot and type 0 a document row; VIP users always get 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasItemAd) {
            if (MainApplication.getInstance().isVip()) return 0
            else {
                when (position) {
                    adPosition -> return 1
                    else -> return 0
                }
            }
        }
        return 0
    }

    /**
     * Flips favorite between 0 and 1 in memory at once and returns the new state. The database
     * write runs later on an io thread through a single 1 ms timer tick.
     */
    fun toggleFavorite(documentBean: DocumentBean): Boolean {
        documentBean.favorite = if (documentBean.favorite == 1) 0 else 1
        Observable.timer(1L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .take(1L)
            .subscribe { updateFavoriteTime(documentBean, it) }
        return documentBean.favorite == 1
    }

    /**
     * Stamps favoriteTime on every toggle, including when the document is unfavorited, then writes
     * the whole bean through the DAO.
     */
    private fun updateFavoriteTime(document: DocumentBean, tick: Long) {
        document.favoriteTime = System.currentTimeMillis()
        DatabaseHolder.instance.database.documentDao().update(document)
    }

    /**
     * Only type 0 rows are filled; the document!! relies on getDocumentAt returning non-null for
     * those positions. Listeners are set again on each bind because holders are recycled. The
     * click closure captures the position as of this bind.
     */
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val document = getDocumentAt(position)
        if (getItemViewType(position) == 0) {
            val holder = baseHolder as FileViewHolder

            holder.icon.setImageResource(DocumentTypeRegistry.getInstance().getIconRes(document!!.fileName))
            holder.title.isSelected = true
            holder.title.text = document.fileName
            holder.size.text = ByteFormatter.format(document.length.toLong(), decimalFormat)
            holder.date.text = dateFormat.print(document.lastUpdateTime)
            holder.favorite.isSelected = document.favorite == 1

            // Updates the star from toggleFavorite's return value without rebinding the row.
            holder.favorite.setOnClickListener {
                val isFavorite = toggleFavorite(document)
                holder.favorite.isSelected = isFavorite
            }

            holder.options.setOnClickListener { showOptionsMenu(document, holder.options) }
            holder.selection.setImageDrawable(
                if (selectedItems.contains(document)) selectedDrawable else unselectedDrawable
            )
            holder.itemView.setOnClickListener { view -> onItemClick(document, position, view) }
        }
    }

    /**
     * viewType is not consulted, so every row inflates item_file. Mode visibility is fixed once
     * per holder: pick mode keeps the hidden views' space with INVISIBLE, while merge mode
     * collapses them with GONE and shows the order icon.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false)
        val holder = FileViewHolder(itemView)

        if (isPickMode) {
            holder.selection.visibility = View.VISIBLE
            holder.favorite.visibility = View.INVISIBLE
            holder.options.visibility = View.INVISIBLE
        } else if (isMergeMode) {
            holder.favorite.visibility = View.GONE
            holder.options.visibility = View.GONE
            holder.mergeIndex.visibility = View.VISIBLE
            holder.fileMeta.visibility = View.GONE
        }

        return holder
    }

    /**
     * Looks up the row's child views once per holder so that binding does not search the view tree
     * again.
     */
    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: AppCompatImageView = view.findViewById(R.id.icon)
        var title: AppCompatTextView = view.findViewById(R.id.file_name)
        val date: AppCompatTextView = view.findViewById(R.id.file_date)
        val size: AppCompatTextView = view.findViewById(R.id.file_size)
        val favorite: AppCompatImageView = view.findViewById(R.id.btn_favorite)
        val options: AppCompatImageView = view.findViewById(R.id.more_options)
        val selection: AppCompatImageView = view.findViewById(R.id.check_status)
        val mergeIndex: AppCompatImageView = view.findViewById(R.id.merge_order_icon)
        val fileMeta: View = view.findViewById(R.id.file_info_container)
        val rootDirectory: AppCompatTextView = view.findViewById(R.id.root_folder)
    }
}
