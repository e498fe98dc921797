/*
 * Backs a two-page pager for the document at path. Page 0 is a PdfHighlightFragment built with 0
 * and the path, and any other page one built with 1. getPageTitle and getPageIcon give the
 * matching outline or highlight label and drawable.
 */
package app.filelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.PdfHighlightFragment
import com.garnelia.pdfviewer.R

class OutlineAdapter2(val activity: FragmentActivity,val path: String) : FragmentStateAdapter(activity) {

    var outlineFragment: PdfHighlightFragment?=null
    var extraFragment: PdfHighlightFragment?=null
    var highlightFragment: PdfHighlightFragment?=null


    override fun createFragment(position: Int): Fragment {
        return if (position == 0){
            // Each call stores the newest fragment for its page, so these fields stay null until
            // the pager creates that page.
            outlineFragment = PdfHighlightFragment.newInstance(0,path)
            outlineFragment!!
        } else{
            highlightFragment = PdfHighlightFragment.newInstance(1,path)
            highlightFragment!!
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

    fun getPageTitle(pos: Int): String {
        return if (pos == 0) {
            activity.getString(R.string.outline)
        } else {
            activity.getString(R.string.highlight)
        }
    }

    /**
     * Returns a drawable resource id, not a drawable.
     */
    fun getPageIcon(pos: Int): Int {
        return if (pos == 0) {
            R.drawable.ic_outline
        } else {
            R.drawable.ic_highlight
        }
    }

}
