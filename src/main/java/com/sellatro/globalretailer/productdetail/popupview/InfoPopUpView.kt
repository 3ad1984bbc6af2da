/*
 * Shows a product's information in a popup window as a grid list built from a
 * ProductDetailResponse. The init block inflates the layout, creates the PopupWindow, makes taps
 * on the background dismiss it, and hands a GroupAdapter to populateItems. populateItems adds
 * sections in a fixed order: key features, one section per property group, the description, then
 * the legal disclaimer. Sections whose source data is null or empty are left out.
 */
package com.sellatro.globalretailer.productdetail.popupview

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.productdetail.InfoItemDecorator
import com.sellatro.globalretailer.productdetail.PopUpView
import com.sellatro.globalretailer.productdetail.models.ProductDetailResponse
import com.sellatro.globalretailer.productdetail.models.PropertyDetail
import com.sellatro.globalretailer.productdetail.recyclerviewmodels.InfoDescItem
import com.sellatro.globalretailer.productdetail.recyclerviewmodels.InfoKeyFeatureItem
import com.sellatro.globalretailer.productdetail.recyclerviewmodels.InfoPropertyItem

class InfoPopUpView(context: Context, private val productDetailResponse: ProductDetailResponse) : PopUpView() {

    init {
        val inflater = LayoutInflater.from(context)
        val customView = inflater.inflate(R.layout.popup_product_info, null)
        val recyclerView = customView.findViewById<RecyclerView>(R.id.infoRecyclerView)
        val layout = customView.findViewById<RelativeLayout>(R.id.infoLayout)
        val emptyView = customView.findViewById<View>(R.id.emptyView)
        // The window is kept in popupWindow, inherited from PopUpView, and is sized to full width
        // and to the height of its content.
        popupWindow = PopupWindow(customView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // Tapping either the empty view or the outer layout dismisses the popup.
        emptyView.setOnClickListener { popupWindow?.dismiss() }
        layout.setOnClickListener { popupWindow?.dismiss() }

        val adapter = GroupAdapter()

        val spanCount = adapter.spanCount
        val manager = GridLayoutManager(context, spanCount)
        recyclerView.addItemDecoration(InfoItemDecorator(customView.context, 1, R.dimen.spacing))
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter


        populateItems(recyclerView, adapter)
    }

    private fun populateItems(view: RecyclerView, adapter: GroupAdapter) = with(view.context) {

        val keyFeatures = productDetailResponse.keyFeatures
        // Comparing isNotEmpty with true treats both null and an empty value as absent.
        if (keyFeatures?.isNotEmpty() == true) {
            val head = getString(R.string.label_key_feature)
            addGroup(adapter, InfoKeyFeatureItem(head, keyFeatures))
        }

        // one item per property group, in the order the groups first appear
        productDetailResponse.property?.groupBy {
            it.groupName
        }?.run {
            keys.map {
                // For details whose groups are A, B, A, this yields two items: A holding its two
                // details in input order, then B holding one.
                return@map InfoPropertyItem(it, get(it) as ArrayList<PropertyDetail>)
            }
        }?.forEach {
            // When the property list is null, this chain stops early and adds no sections.
            addGroup(adapter, it)
        }

        val description = productDetailResponse.description
        if (description?.isNotEmpty() == true) {
            val head = getString(R.string.label_description)
            // The description and the legal disclaimer use the same item type, each under its own
            // heading string.
            addDescriptionItem(head, description, adapter)
        }

        val legalDisclaimer = productDetailResponse.legalDisclaimer
        if (legalDisclaimer?.isNotEmpty() == true) {
            val head = getString(R.string.label_condition_disclaimer)
            addDescriptionItem(head, legalDisclaimer, adapter)
        }
    }

    private fun addDescriptionItem(header: String, description: String, adapter: GroupAdapter) {
        addGroup(adapter, InfoDescItem(header, description))
    }

    /**
     * Every section passes through here, so sections reach the adapter in the order they are
     * added.
     */
    private fun addGroup(adapter: GroupAdapter, group: Group) {
        adapter.add(group)
    }
}
