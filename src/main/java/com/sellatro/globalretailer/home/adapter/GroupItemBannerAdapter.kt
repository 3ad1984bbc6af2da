/*
 * A pager adapter that shows one banner per GroupItemViewModel. It inflates a data-bound banner
 * row for each page and wires it to the shared DynamicHomeClickListener. Each page's root view is
 * both the key returned to the pager and the child added to the container. isViewFromObject and
 * destroyItem cast that key to FrameLayout, so the layout's root must be a FrameLayout.
 */
package com.sellatro.globalretailer.home.adapter

import android.databinding.DataBindingUtil
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.HomeRowBannerBinding
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel

/*Pager adapter for category banner images*/
class GroupItemBannerAdapter(
        arrayList: List<GroupItemViewModel>, private var listener: DynamicHomeClickListener) : PagerAdapter() {

    private var items: List<GroupItemViewModel> = arrayList
    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return createItemView(container, position)
    }

    override fun isViewFromObject(view: View, anObject: Any): Boolean {
        return view == anObject as FrameLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }

    /**
     * Advances once per created page and wraps back to 0 after reaching size minus 1, so with
     * three items it runs 1, 2, 0, 1. The page's content comes from position, not from this
     * counter.
     */
    private var currentIndex = 0

    fun createItemView(container: ViewGroup, position: Int): View {
        // Inflate the view using databinding

        /*Current binding class for the category item*/
        val binding: HomeRowBannerBinding = DataBindingUtil.inflate(LayoutInflater.from(container.context), R.layout.home_row_banner, container, false)
        binding.setViewModel(items.get(position))
        binding.setListener(listener)
        // PagerAdapter expects instantiateItem to add the page to the container itself. The root
        // returned below is the same object later passed to destroyItem.
        container.addView(binding.root)
        if (currentIndex >= items.size - 1) {
            currentIndex = 0
        } else {
            currentIndex++
        }
        return binding.root

    }


}
