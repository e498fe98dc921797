/*
 * Tells the activity its document has loaded, then refreshes its menu items.
 */
package com.garnelia.pdfviewer

internal fun InitSuspendLambda(activity: PDFViewActivity) {
        activity.onDocumentLoaded()
        activity.updateMenuItems()
    }
