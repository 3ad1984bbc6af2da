/*
 * Turns the two choices reported through ApplyOfferListener into screen changes inside the Just
 * For You fragment's container. OfferActions gives this listener to the offer detail dialog.
 */
package com.sellatro.globalretailer.justforyou

import android.os.Bundle
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.offers.ApplyOfferListener
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest

/**
 * Opens a product listing for an offer, replacing the content of this fragment's container, or
 * adds the offer's product detail to that container.
 */
class ApplyOfferClickListener(private val fragment: JustForYouFragment) : ApplyOfferListener {
    /**
     * Builds the listing's arguments and passes the host's title setter on, so the listing can set
     * its own title. With no attached activity the call does nothing.
     */
    override fun onApplyOffer(productListRequest: ProductListRequest, title: String) {
        val bundle = Bundle()
        bundle.putParcelable("productListRequest", productListRequest)
        bundle.putString("productListTitle", title)

        fragment.activity?.let {
            it.showFragment(fragment.containerId, ProductListFragment.newInstance(bundle, fragment.titleSetterFun),
                    addToBackStack = true)
        }
    }

    /**
     * The detail is shown with isReplace = false and put on the back stack, unlike the listing
     * above, which is only put on the back stack.
     */
    override fun onOpenProduct(productDetail: ProductDetailFragment) {
        fragment.activity?.showFragment(fragment.containerId, productDetail, addToBackStack = true, isReplace = false, animate = true)
    }
}
