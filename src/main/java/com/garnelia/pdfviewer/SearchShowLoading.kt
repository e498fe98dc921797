/*
 * Delegates to the activity to show its loading indicator.
 */
package com.garnelia.pdfviewer

internal class SearchShowLoading(
    private val activity: FolderListActivity,
) {
    fun execute() {
        activity.showLoading()
    }
}
