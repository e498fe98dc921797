/*
 * Hosts a tabbed pager of file lists, with tab titles from setTabTitle. Pager setup is posted to
 * the main looper from onViewCreated, so it runs in a later main-thread message, and it ends by
 * requesting the banner ad. onPageSelected keeps currentTab in step so getCurrentFragment can
 * return the visible list, and onDestroyView tears the pager down before releasing the binding.
 */
package com.garnelia.pdfviewer.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.garnelia.pdfviewer.MainApplication
import com.garnelia.pdfviewer.R
import com.garnelia.pdfviewer.common.helpers.AdHelper
import com.google.android.gms.ads.AdSize
import app.docs.ext.getScreenWidthDp
import app.filelist.FileTypePagerAdapter
import app.ads4.LoadingDialog
import app.ui.binding.ListFileBinding

/**
 * 主列表Fragment
 * 显示标签页和对应的文件列表
 */
class MainListFragment : Fragment() {

    /**
     * Its queued setup is cancelled in onDestroyView, so a post still pending when the view goes
     * away never touches the cleared binding.
     */
    private val handler = MainHandler(Looper.getMainLooper())

    class MainHandler(looper: Looper) : Handler(looper)

    private var _binding: ListFileBinding? = null
    val binding: ListFileBinding
        get() = _binding!!
    private var tabMediator: TabLayoutMediator? = null
    private var pagerAdapter: FileTypePagerAdapter? = null
    private var currentTab = 0

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Positions 0 to 4 get fixed titles; any other position, for example 5, falls through to
        // the text title.
        val title = when (position) {
            0 -> getString(R.string.all_files)
            1 -> getString(R.string.pdf)
            2 -> getString(R.string.word)
            3 -> getString(R.string.excel)
            4 -> getString(R.string.ppt)
            else -> getString(R.string.text)
        }
        tab.text = title
    }


    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ListFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler.post { postSetupPager() }
    }

    fun getCurrentFragment(): FileListFragment? {
        // Returns null until setupViewPager has created the adapter.
        return pagerAdapter?.getFragment(currentTab)
    }


    fun onTabsReady() {
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun setupViewPager() {
        pagerAdapter = FileTypePagerAdapter(requireActivity())
        binding.viewPager.adapter = pagerAdapter

        tabMediator = TabLayoutMediator(
            binding.tabs,
            binding.viewPager
        ) { tab, position -> setTabTitle(tab, position) }
        // Keeps up to six pages on each side of the current one alive, so lists are not recreated
        // when the user switches tabs.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Recorded for getCurrentFragment; selectTab keeps the tab strip highlighted on
                // the swiped page.
                currentTab = position
                binding.tabs.selectTab(binding.tabs.getTabAt(position))
            }
        })

        // The mediator builds the tabs from the adapter's pages when it is attached.
        tabMediator!!.attach()
        showBannerAd()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Pending posts are removed first, and the adapter is cleared while the binding still
        // exists; only then is the binding released.
        handler.removeCallbacksAndMessages(null)
        tabMediator?.detach()
        tabMediator = null
        _binding?.viewPager?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    private fun postSetupPager() {
        setupViewPager()
    }

    fun showBannerAd() {
        if (MainApplication.getInstance().isVip()) {
            return
        }
        // Adaptive inline banner as wide as the screen in dp, with 200 dp as its maximum height.
        val adSize = AdSize.getInlineAdaptiveBannerAdSize(
            requireActivity().getScreenWidthDp(),
            200
        )
        AdHelper.getInstance(requireActivity())
            .forceShowBannerAd(requireActivity(), 2132017857, binding.adContainer, adSize)
    }

    fun showLoading() {
        // Each call builds a new dialog and replaces the reference, so dismissLoading only closes
        // the most recent one.
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }
}
