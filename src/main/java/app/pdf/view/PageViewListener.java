/*
 * Callbacks telling a listener the view is ready, refreshed or reset.
 */
package app.pdf.view;

public interface PageViewListener {
	void onViewReady();
	void onViewRefresh();
	void onViewReset();
}
