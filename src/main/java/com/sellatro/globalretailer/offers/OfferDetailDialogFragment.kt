/*
 * Shows one offer in a bottom sheet that opens fully expanded and lists the offer's entity
 * criteria when it has any. The OfferModel is read under KEY_OFFER_MODEL, from the saved state
 * when there is one and otherwise from the arguments, and it is saved back under the same key.
 * When OfferViewModel invokes its click callback, the sheet closes. It then hands the
 * ApplyOfferListener either a ProductDetailFragment or a ProductListRequest.
 */
package com.sellatro.globalretailer.offers

import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.commons.extensions.parseProperties
import com.sellatro.globalretailer.databinding.FragmentOfferDetailBinding
import com.sellatro.globalretailer.offers.adapter.EntityCriteriaAdapter
import com.sellatro.globalretailer.offers.models.OfferModel
import com.sellatro.globalretailer.offers.viewmodels.OfferViewModel
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest

class OfferDetailDialogFragment : BottomSheetDialogFragment() {

    private var offer: OfferModel? = null

    lateinit var binding: FragmentOfferDetailBinding

    /**
     * Passed unchanged to any ProductDetailFragment opened from this sheet; the default does
     * nothing.
     */
    var titleSetterFun: (String) -> Unit = {}

    private var applyOfferListener: ApplyOfferListener? = null

    /**
     * Held only in this instance and never saved, so after recreation clicks reach no host until a
     * listener is set again.
     */
    fun setApplyOfferListener(applyOfferListener: ApplyOfferListener?) {
        this.applyOfferListener = applyOfferListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadOffer(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_OFFER_MODEL, offer)
    }

    /**
     * A non-null bundle is used instead of the arguments even when it lacks the key, which leaves
     * offer null; with neither bundle, offer keeps its value.
     */
    fun loadOffer(bundle: Bundle?) {
        (bundle ?: arguments)?.let {
            offer = it.getParcelable<OfferModel>(KEY_OFFER_MODEL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfferDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.parent?.let {
            // Expanding the parent view's behavior makes the sheet open at full height instead of
            // its collapsed peek height.
            val bottomSheetBehavior = BottomSheetBehavior.from(it as View)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        offer?.let { offer ->
            binding.viewModel = OfferViewModel(offer, Glide.with(this), onOfferClicked = { offerModel ->
                onOfferClicked(offerModel)
            })
            if (offer.entityCriteria.isNotEmpty()) {
                ViewUtils.a(binding.recyclerViewEntityCriteria, true)
                // If context is null, the adapter is null and the list gets no adapter.
                val adapter = context?.let { it1 ->
                    EntityCriteriaAdapter(it1, offer.entityCriteria)
                }
                val linearLayoutManager = LinearLayoutManager(context)
                binding.recyclerViewEntityCriteria.layoutManager = linearLayoutManager
                binding.recyclerViewEntityCriteria.adapter = adapter
            } else {
                ViewUtils.a(binding.recyclerViewEntityCriteria, false)
            }
        }
    }

    fun onOfferClicked(offerModel: OfferModel) {
        // The sheet closes before either path runs, so with no listener set a click only dismisses
        // it.
        dismiss()
        if (offerModel.productId != 0L) {
            val productDetailFragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putInt("productId", offerModel.productId.toInt())
            productDetailFragment.arguments = bundle
            productDetailFragment.titleSetterFun = titleSetterFun
            // The sheet has no container of its own: its host shows the detail among its screens.
            applyOfferListener?.onOpenProduct(productDetailFragment)
        } else {
            // apiParam is parsed by parseProperties into the filterCriteria of an otherwise
            // default request, which is passed on together with offerTitle.
            val params = offerModel.apiParam.parseProperties()
            val request = ProductListRequest(
                    filterCriteria = params
            )
            applyOfferListener?.onApplyOffer(request, offerModel.offerTitle)
        }
    }

    companion object {

        /**
         * This key is used both for the arguments the host passes in and for the saved instance
         * state.
         */
        const val KEY_OFFER_MODEL = "Offer"
    }
}
