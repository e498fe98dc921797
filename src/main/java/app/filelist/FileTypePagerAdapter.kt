/*
 * Builds the six pages of a ViewPager2 file browser, each a FileListFragment created with a
 * numeric argument. A fragment is created only once per tab and kept in its own nullable field.
 * After that, both createFragment and getFragment hand back the same instance, so code that reads
 * a page through getFragment works on the fragment the pager shows.
 */
package app.filelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnelia.pdfviewer.ui.home.FileListFragment

class FileTypePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    /**
     * Each field stays null until its tab is first requested, then holds that tab's only fragment.
     */
    var allFiles: FileListFragment? = null
    var xlsFiles: FileListFragment? = null
    var docFiles: FileListFragment? = null
    var pptFiles: FileListFragment? = null
    var txtFiles: FileListFragment? = null
    var otherFiles: FileListFragment? = null

    companion object {
        /**
         * Tab order is all, txt, doc, xls, ppt, other, which is not the order of the newInstance
         * arguments below.
         */
        const val TAB_ALL = 0
        const val TAB_TXT = 1
        const val TAB_DOC = 2
        const val TAB_XLS = 3
        const val TAB_PPT = 4
        const val TAB_OTHER = 5

    }

    override fun getItemCount(): Int = 6

    /**
     * Each tab maps to its own newInstance argument, for example TAB_TXT (1) passes 4 and TAB_DOC
     * (2) passes 1. Out-of-range positions get an uncached, argument-less fragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        TAB_ALL -> allFiles ?: FileListFragment.newInstance(0).also { allFiles = it }
        TAB_TXT -> txtFiles ?: FileListFragment.newInstance(4).also { txtFiles = it }
        TAB_DOC -> docFiles ?: FileListFragment.newInstance(1).also { docFiles = it }
        TAB_XLS -> xlsFiles ?: FileListFragment.newInstance(2).also { xlsFiles = it }
        TAB_PPT -> pptFiles ?: FileListFragment.newInstance(3).also { pptFiles = it }
        TAB_OTHER -> otherFiles ?: FileListFragment.newInstance(5).also { otherFiles = it }
        else -> FileListFragment()
    }

    /**
     * Unlike createFragment, any position that is not one of the first five falls through to the
     * cached "other" fragment.
     */
    fun getFragment(pos: Int): FileListFragment = when (pos) {
        TAB_ALL -> allFiles ?: FileListFragment.newInstance(0).also { allFiles = it }
        TAB_TXT -> txtFiles ?: FileListFragment.newInstance(4).also { txtFiles = it }
        TAB_DOC -> docFiles ?: FileListFragment.newInstance(1).also { docFiles = it }
        TAB_XLS -> xlsFiles ?: FileListFragment.newInstance(2).also { xlsFiles = it }
        TAB_PPT -> pptFiles ?: FileListFragment.newInstance(3).also { pptFiles = it }
        else -> otherFiles ?: FileListFragment.newInstance(5).also { otherFiles = it }
    }

    /**
     * Gives a short type key per tab. Any position other than the five listed returns "txt".
     */
    fun getFileTypeName(pos: Int): String = when (pos) {
        TAB_ALL -> "all"
        TAB_TXT -> "txt"
        TAB_DOC -> "doc"
        TAB_XLS -> "xls"
        TAB_PPT -> "ppt"
        else -> "txt"
    }
}
