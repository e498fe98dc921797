package com.garnelia.pdfviewer

/**
 * Writes the progress value as a percent label, so 42 becomes "42%".
 */
internal fun showProgressPercent(activity: FolderListActivity, percent: Int) {
    activity.binding.percent.text = "$percent%"
}
