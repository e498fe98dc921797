package listener;

/** Told when an app bar above the content collapses or expands, which enables refresh and load-more. */
public interface CoordinatorListener {

    void updateEnabled(boolean enableRefresh, boolean enableLoadMore);
}
