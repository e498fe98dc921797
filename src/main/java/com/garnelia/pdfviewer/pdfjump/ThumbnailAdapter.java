/*
 * Feeds a RecyclerView of page thumbnails from a SparseArray keyed by page index, where adapter
 * position p shows page pageOffset + p. Batches arrive through appendBitmaps at the end or
 * prependBitmaps at the start. itemCount is tracked by hand and includes one extra progress row,
 * which addLoadingItem adds and removeLoadingItem takes away; both batch methods call
 * removeLoadingItem first, so each batch is expected to follow an addLoadingItem. Clicking a
 * thumbnail sends its page index to the DocumentSource, and setCurrentPage moves the highlight and
 * scrolls the list while it is attached.
 */
package com.garnelia.pdfviewer.pdfjump;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.view.DocumentSource;
import app.pdf.view.PageViewFactory;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_PROGRESS = 2;

    /**
     * Holds the caller's SparseArray itself, so puts made by the batch methods are visible to
     * whoever passed it in.
     */
    public SparseArray<Bitmap> bitmaps;
    public PageViewFactory thumbnailProvider;
    public DocumentSource pageClickListener;
    /**
     * Page index shown at position 0; prependBitmaps lowers it.
     */
    public int pageOffset;
    public int currentPage = 0;
    /**
     * Position where the next appended batch is inserted; only appendBitmaps advances it.
     */
    public int insertIndex;
    public int highlightColor = 0;
    /**
     * Kept by hand rather than derived from bitmaps.size(), because it also counts the progress
     * row while loading.
     */
    public int itemCount;
    public boolean loading;
    public RecyclerView recyclerView;

    public ThumbnailAdapter(PageViewFactory thumbnailProvider,
            SparseArray<Bitmap> bitmaps,
            DocumentSource pageClickListener,
            int pageOffset,
            int insertIndex,
            int currentPage) {
        this.thumbnailProvider = thumbnailProvider;
        this.bitmaps = bitmaps;
        this.pageClickListener = pageClickListener;
        this.pageOffset = pageOffset;
        this.insertIndex = insertIndex;
        this.currentPage = currentPage;
        this.highlightColor = Color.parseColor("#2771E2");
        // Starts with no progress row, so the count equals the number of stored bitmaps.
        this.itemCount = bitmaps.size();
    }

    /**
     * Example: 9 thumbnails plus a progress row give itemCount 10. Appending 5 first drops it to 9
     * and removes position 9, then raises it to 14 and inserts 5 items at insertIndex. Keys
     * already present are overwritten but still counted.
     */
    public void appendBitmaps(SparseArray<Bitmap> bitmaps) {
        removeLoadingItem();
        final int size = bitmaps.size();
        for (int i = 0; i < size; i++) {
            this.bitmaps.put(bitmaps.keyAt(i), bitmaps.valueAt(i));
        }
        itemCount += size;
        notifyItemRangeInserted(insertIndex, size);
        insertIndex += size;
    }

    public SparseArray<Bitmap> getBitmaps() {
        return bitmaps;
    }

    /**
     * Lowering pageOffset by the batch size keeps existing items on their pages. With pageOffset
     * 20 and 5 new bitmaps, the offset becomes 15, and the old position 0 (page 20) is now
     * position 5.
     */
    public void prependBitmaps(SparseArray<Bitmap> bitmaps) {
        removeLoadingItem();
        final int size = bitmaps.size();
        for (int i = 0; i < size; i++) {
            this.bitmaps.put(bitmaps.keyAt(i), bitmaps.valueAt(i));
        }
        itemCount += size;
        notifyItemRangeInserted(0, size);
        pageOffset -= size;
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public void setThumbnailProvider(PageViewFactory thumbnailProvider) {
        this.thumbnailProvider = thumbnailProvider;
    }

    /**
     * Decrements itemCount whether or not a progress row was added, and notifies the removal of
     * the former last position.
     */
    public void removeLoadingItem() {
        loading = false;
        --itemCount;
        notifyItemRemoved(itemCount);
    }

    public int getPageOffset() {
        return pageOffset;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        // The progress row has no page and is left as it was created.
        if (getItemViewType(position) == VIEW_TYPE_PROGRESS && loading) {
            return;
        }
        // Captured as final so the click listener opens the page this holder was bound to.
        final int pageIndex = pageOffset + position;
        Bitmap bitmap = bitmaps.get(pageIndex);
        // A missing bitmap hides the thumbnail view, yet the view still gets the listener, the
        // background and a provider update with a null bitmap.
        holder.thumbnailView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageClickListener.goToPage(pageIndex);
            }
        });
        if (currentPage == pageIndex) {
            holder.thumbnailView.setBackgroundColor(highlightColor);
        } else {
            holder.thumbnailView.setBackgroundColor(Color.TRANSPARENT);
        }
        thumbnailProvider.updatePageView(holder.thumbnailView, pageIndex, bitmap);
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewGroup parentView = (ViewGroup)LayoutInflater.from(context)
                .inflate(R.layout.pdf_view_item_holder, null);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(parentView);
        View thumbnailView;
        // Every other view type, including the 0 that getItemViewType returns for normal rows,
        // takes the provider branch.
        if (viewType == VIEW_TYPE_PROGRESS) {
            thumbnailView = new ProgressBar(context, null, android.R.attr.progressBarStyle);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The spinner is centered in the holder and tinted by a multiply filter with opaque
            // white.
            layoutParams.gravity = Gravity.CENTER;
            ((ProgressBar)thumbnailView).getIndeterminateDrawable()
                    .setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
            thumbnailView.setLayoutParams(layoutParams);
            holder.thumbnailView = thumbnailView;
            parentView.addView(thumbnailView);
        } else {
            thumbnailView = thumbnailProvider.createPageView(context);
            holder.thumbnailView = thumbnailView;
            // The provider must hand back a fresh, parentless view for every holder; a null or
            // already attached view throws here.
            if (holder.thumbnailView == null) {
                throw new IllegalStateException("Do not receive thumbnail view");
            }
            if (holder.thumbnailView.getParent() != null) {
                throw new IllegalStateException("View already have a parent");
            }
            parentView.addView(holder.thumbnailView);
        }
        return holder;
    }

    /**
     * The progress row is always the last position, matching the check in getItemViewType.
     */
    public void addLoadingItem() {
        loading = true;
        itemCount++;
        notifyItemInserted(itemCount - 1);
    }

    public void setCurrentPage(int page) {
        // The old row is refreshed before currentPage changes, since its position is computed from
        // the old value.
        notifyItemChanged(currentPage - pageOffset);
        this.currentPage = page;
        notifyItemChanged(page - pageOffset);
        // Scrolls only while attached. A page before pageOffset gives a negative position, which
        // is clamped to 0: page 8 with offset 10 scrolls to 0.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(
                    currentPage - pageOffset < 0 ? 0 : currentPage - pageOffset);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // While loading, the last item is a progress indicator
        if (position == getItemCount() - 1 && loading) {
            return VIEW_TYPE_PROGRESS;
        }
        // Regular rows get the base adapter's 0, not VIEW_TYPE_ITEM.
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Held so that setCurrentPage can scroll the list; cleared on detach.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public View thumbnailView;
        public ThumbnailViewHolder(View itemView) {
            super(itemView);
        }
    }

}
