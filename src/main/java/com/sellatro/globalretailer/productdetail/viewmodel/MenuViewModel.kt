/*
 * Holds the state bound to a product menu: three layout managers fixed at construction, three
 * adapters set later, an expanded flag and visibility flags for the similar, related and filter
 * lists. Views read this state through the getters, and the visibility getters turn the flags into
 * View constants.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.databinding.BaseObservable
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.sellatro.globalretailer.productdetail.adapter.ProductFilterAdapter
import com.sellatro.globalretailer.productlisting.adapter.ProductListLightAdapter

class MenuViewModel (similarLayoutManager: LinearLayoutManager, releatedLayoutManager: LinearLayoutManager,
                     filterLayoutManager: LinearLayoutManager) : BaseObservable(){

    private var expanded: Boolean = false
    /**
     * Each adapter starts null and stays null until its setter runs, so a binding that reads it
     * before then gets null.
     */
    private var similarAdapter : ProductListLightAdapter? = null
    private var relatedAdapter : ProductListLightAdapter? = null
    private var filterAdapter : ProductFilterAdapter? = null
    private val similarLayoutManager = similarLayoutManager
    private val relatedLayoutManager = releatedLayoutManager
    private val filterLayoutManager = filterLayoutManager
    /**
     * All visibility flags start true; filterVisible has no setter here, so getFilterVisible
     * returns true throughout.
     */
    private var similarVisible = true
    private var relatedVisible = true
    private var filterVisible = true
    var loading = false

    fun getSimilarLayoutManager() : LinearLayoutManager {
        return similarLayoutManager
    }

    fun getRelatedLayoutManager() : LinearLayoutManager {
        return relatedLayoutManager
    }

    fun getFilterLayoutManager() : LinearLayoutManager {
        return filterLayoutManager
    }

    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
    }

    fun getExpanded(): Boolean {
        return expanded
    }

    fun setSimilarVisible(isVisible: Boolean) {
        similarVisible = isVisible
    }

    fun setRelatedVisible(isVisible: Boolean) {
        relatedVisible = isVisible
    }

    fun getFilterVisible(): Boolean {
        return filterVisible
    }

    fun setSimilarAdapter(similarAdapter: ProductListLightAdapter?) {
        this.similarAdapter = similarAdapter
    }

    fun getSimilarAdapter() : ProductListLightAdapter? {
        return similarAdapter
    }

    fun setRelatedAdapter(relatedAdapter: ProductListLightAdapter?) {
        this.relatedAdapter = relatedAdapter
    }

    fun getRelatedAdapter() : ProductListLightAdapter? {
        return relatedAdapter
    }

    fun setFilterAdapter(filterAdapter: ProductFilterAdapter?) {
        this.filterAdapter = filterAdapter
    }

    fun getFilterAdapter() : ProductFilterAdapter? {
        return filterAdapter
    }

    fun getListVisibility() : Int {
        // The combined list shows only when both flags are true. For example, similarVisible true
        // and relatedVisible false gives GONE, even though getSimilarVisibility still gives
        // VISIBLE.
        return if (similarVisible && relatedVisible) View.VISIBLE else View.GONE
    }

    fun getSimilarVisibility() : Int {
        // GONE rather than INVISIBLE, so a hidden list takes no layout space.
        return when (similarVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun getRelatedVisibility() : Int {
        return when (relatedVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
