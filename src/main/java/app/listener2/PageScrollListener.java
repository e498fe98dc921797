/*
 * Listener that is given the current page and a float scroll offset.
 */
package app.listener2;

public interface PageScrollListener {
    void pageScrolled(int page, float positionOffset);
}
