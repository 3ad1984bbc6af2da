/*
 * Groupie row that shows a home group's items as a swiping banner pager, with a page indicator and
 * optional timed rotation. bind builds a GroupItemBannerAdapter from groupData, wires up the
 * indicator and then calls startAutoScroll. startAutoScroll runs a Timer whose ticks post
 * pageRunnable onto handler. pageRunnable and the page-change listener share vwPgrBanner and
 * currentPosition, so bind must run before the first tick.
 */
package com.sellatro.globalretailer.home.recyclerviewmodels

import android.content.Context
import android.os.Handler
import android.support.v4.view.ViewPager
import com.bumptech.glide.Glide
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.HomeGrpRowBannerBinding
import com.sellatro.globalretailer.home.adapter.GroupItemBannerAdapter
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel
import com.sellatro.globalretailer.splash.models.HomeMainModel
import java.util.Timer
import java.util.TimerTask

class DRclBannerViewModel(private val context: Context, private var dynamicHomeClickListener: DynamicHomeClickListener, private val homeMainModel: HomeMainModel) : Item<HomeGrpRowBannerBinding>() {
    lateinit var vwPgrBanner:ViewPager
    private var adapter: GroupItemBannerAdapter? = null
    /**
     * Next page for pageRunnable to show. It is not reset on rebind, only when it reaches the item
     * count.
     */
    var currentPosition = 0
    /**
     * Created with Handler(), so it posts to the looper of the thread that built this item.
     */
    var handler: Handler = Handler()
    private var autoScrollTimer: Timer? = null

    override fun getLayout() = R.layout.home_grp_row_banner

    override fun bind(viewBinding: HomeGrpRowBannerBinding, position: Int) {
        viewBinding.root.tag = homeMainModel.groupName

        vwPgrBanner = viewBinding.viewPager
        val pagerIndicator = viewBinding.pageIndicator

        val listData = homeMainModel.groupData

        adapter = GroupItemBannerAdapter(listData.map { GroupItemViewModel(it, Glide.with(context)) } , dynamicHomeClickListener)

        vwPgrBanner.adapter = adapter
        // Keeps two pages on each side alive, so swiping to a neighbour does not rebuild it.
        vwPgrBanner.offscreenPageLimit = 2

        pagerIndicator.setCount(vwPgrBanner.childCount)
        pagerIndicator.setViewPager(vwPgrBanner)

        vwPgrBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Wrap back to the first banner once past the end of the data
                if (position >= listData.size){
                    vwPgrBanner.setCurrentItem(0)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })

        startAutoScroll()
    }

    // Rotates the banners on a timer when the group is configured to auto rotate
    private fun startAutoScroll(){
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        // Also drops runnables an old timer has already queued, so they cannot advance pages after
        // the rebind.
        handler.removeCallbacks(pageRunnable)
        if(homeMainModel.isAutoRotate && homeMainModel.autoRotateInterval > 0){
            // The interval is in seconds: an autoRotateInterval of 5 gives a tick every 5000 ms.
            val delayMs : Long = homeMainModel.autoRotateInterval * 1000L

            // A non-daemon timer replaces any earlier one on every bind and first fires at once; it posts to the
            // main thread because pages may only be changed there.
            val timer = Timer(homeMainModel.groupName+homeMainModel.homeGroupId, false)
            autoScrollTimer = timer
            timer.scheduleAtFixedRate(object : TimerTask(){
                override fun run() {
                    handler.post(pageRunnable)
                }
            },0,delayMs)
        }
    }

    var pageRunnable: Runnable = object : Runnable{
        override fun run() {
            vwPgrBanner
            // With 3 items the ticks show pages 0, 1 and 2. currentPosition then reaches 3 and
            // wraps back to 0.
            if (currentPosition >= homeMainModel.groupData.size){
                currentPosition = 0
            }
            vwPgrBanner.setCurrentItem(currentPosition)
            currentPosition++
        }

    }

}
