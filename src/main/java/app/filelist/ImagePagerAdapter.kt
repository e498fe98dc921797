/*
 * Shows one PhotoFragment per ImageBean in a ViewPager2 inside ImageViewActivity. Each bean is
 * passed under the "data" argument key, and each fragment is kept by position so the activity can
 * reach a page later.
 */
package app.filelist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.PhotoFragment
import com.garnelia.pdfviewer.activity.ImageViewActivity
import com.garnelia.pdfviewer.bean.ImageBean

class ImagePagerAdapter(
    val activity: ImageViewActivity,
    val medias: List<ImageBean>
) : FragmentStateAdapter(activity) {
    /**
     * Entries are added only in createFragment. getFragment returns null for a position whose page
     * has not been created yet, and a later call for the same position replaces the stored
     * fragment.
     */
    private val fragments = HashMap<Int, PhotoFragment>()

    override fun createFragment(position: Int): Fragment {
        val pos = position
        val bean = medias[pos]
        val args = Bundle()
        args.putSerializable("data", bean)
        val photoFragment = PhotoFragment()
        photoFragment.setArguments(args)
        fragments[position] = photoFragment
        return photoFragment
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    fun getFragment(pos: Int): PhotoFragment? {
        return fragments[pos]
    }
}
