/*
 * Bottom menu entries pairing an action id, an icon drawable and a label string.
 */
package app.viewer

import com.garnelia.pdfviewer.common.bean.IconBean
import com.garnelia.pdfviewer.office.R

val icons: ArrayList<IconBean> = arrayListOf(
    IconBean(R.id.action_print, R.drawable.ic_print, 0, R.string.print),
    IconBean(R.id.action_convert_to_picture, R.drawable.ic_ppt_to_pdf, 0, R.string.ppt_to_pdf, 0, true),
)
