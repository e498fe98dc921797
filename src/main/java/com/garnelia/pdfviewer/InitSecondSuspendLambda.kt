/*
 * Asks the activity to open its document; nothing else happens here.
 */
package com.garnelia.pdfviewer

internal fun InitSecondSuspendLambda(activity: PDFViewActivity) {
        activity.openDocument()
    }
