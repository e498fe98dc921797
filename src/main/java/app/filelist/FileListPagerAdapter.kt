/*
 * Backs a two-page pager: page 0 is a FileListFragment built with 7, and any other page one built
 * with 8. getPageTitle gives the matching recent or favorite label.
 */
package app.filelist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.ui.home.FileListFragment

class FileListPagerAdapter(val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * These hold the last fragment created for each page. They stay null until the pager asks for
     * that page.
     */
    var recentFragment: FileListFragment? = null
    var favoriteFragment: FileListFragment? = null


    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            recentFragment = FileListFragment.newInstance(7)
            recentFragment!!
        } else {
            favoriteFragment = FileListFragment.newInstance(8)
            favoriteFragment!!
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

    fun getPageTitle(pos: Int): String {
        return if (pos == 0) {
            activity.getString(R.string.title_recent)
        } else {
            activity.getString(R.string.title_favorite)
        }
    }


}
