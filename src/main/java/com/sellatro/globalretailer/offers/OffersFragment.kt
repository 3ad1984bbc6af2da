/*
 * Shows a list of offers, taking them from the fragment arguments or saved state when that list is
 * non-empty, and otherwise observing the presenter's LiveData of ApiResponse. Each response case
 * switches the screen between progress, an error panel and the list. A received list is filtered,
 * wrapped in OfferViewModel rows and bound through LastAdapter, whose handler loads each row's
 * images with Glide and tints the row's action button. Tapping a row opens a product detail or a
 * product list in the container this fragment sits in, and the detail action opens a dialog whose
 * listener navigates the same way. titleSetterFun is handed to each fragment created here.
 */
package com.sellatro.globalretailer.offers

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.StringSignature
import com.celites.kutils.showView
import com.celites.kutils.tint
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.getAsyncPallette
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.parseFirstInt
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.toBitmap
import com.sellatro.globalretailer.commons.parcelableArrayListDelegate
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentOffersBinding
import com.sellatro.globalretailer.databinding.RowOfferBinding
import com.sellatro.globalretailer.offers.arch.OffersPresenter
import com.sellatro.globalretailer.offers.models.OfferModel
import com.sellatro.globalretailer.offers.viewmodels.OfferViewModel
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class OffersFragment : Fragment() {

    @Inject
    lateinit var offersApi: OffersApi

    @Inject
    lateinit var offersPresenter: OffersPresenter

    /**
     * Offers read in onCreate; when this list is non-empty it is shown directly and the presenter
     * is never observed.
     */
    private var offers: ArrayList<OfferModel>? = null

    private var errorViewModel: ErrorViewModel? = null

    private lateinit var binding: FragmentOffersBinding

    /**
     * Id of the parent view, captured in onCreateView and used as the target of every showFragment
     * call; it stays -1 when there is no container.
     */
    private var containerId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills offersApi and offersPresenter, so it must run before onViewCreated reads
        // offersPresenter.
        AndroidSupportInjection.inject(this)
        loadSavedOffers(savedInstanceState)
    }

    private fun loadSavedOffers(savedInstanceState: Bundle?) {
        // Arguments win over saved state, and an empty Bundle is the fallback so the delegate
        // below always has a bundle to read.
        val args = arguments ?: savedInstanceState ?: Bundle()
        val array: ArrayList<OfferModel>? by args.parcelableArrayListDelegate()
        offers = array
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Recorded here because the navigation methods run later, when the container is no longer
        // at hand.
        containerId = container?.id ?: -1
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Defaults to a no-op; a caller sets it before the view is created, or no title is applied.
     */
    var titleSetterFun: (title: String) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleSetterFun(getString(R.string.offers))
        // Stays null when there is no context, and every later message update is then skipped
        // through the safe call.
        errorViewModel = context?.let { ErrorViewModel(it) }
        // The error panel stays hidden until a failure or an empty result.
        binding.errorView?.root?.showView(false)
        binding.errorViewModel = errorViewModel
        val offerRecyclerView = binding.offerRecyclerView
        offerRecyclerView.layoutManager = LinearLayoutManager(context)
        // An empty list falls through to the presenter, so only a non-empty list skips the fetch.
        offers?.let { list ->
            if (list.isNotEmpty()) {
                handleData(list)
                return
            }
        }
        // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
        offersPresenter.offers.observe(this, Observer {
            // Null emissions are ignored and leave the screen as it was.
            it ?: return@Observer
            when (it) {
                is ApiResponse.NoInternet -> showFetchError()
                is ApiResponse.ConnectionError -> showError(it.throwable)
                is ApiResponse.Loading -> showProgress()
                is ApiResponse.Success -> handleData(it.data)
                is ApiResponse.ApiError -> showError(it.throwable)
                is ApiResponse.UnauthorizedError -> redirectToLogin()
            }
        })
    }

    private fun redirectToLogin() {
        context.handleUnauthorized()
    }

    private fun showFetchError() {
        // The panel still shows the fixed text set in showError; this string only reaches the log
        // through the wrapped exception.
        showError(RuntimeException(getString(R.string.fetch_offer_error)))
    }

    private fun showProgress() {
        // Only shows the progress indicator and leaves the error panel as it is.
        binding.offerProgress.showView(true)
    }

    private fun showError(e: Throwable) {
        binding.offerProgress.showView(false)
        binding.errorView?.root?.showView(true)
        // The same text is shown for every error; the actual throwable goes only to the log.
        errorViewModel?.message = "Something gone wrong"
        Timber.e(e)
    }

    private fun handleData(offers: ArrayList<OfferModel>?) {
        binding.offerProgress.showView(false)
        // A null or empty list shows the error panel with its own message instead of an adapter.
        if (offers.isNullOrEmpty()) {
            binding.errorView?.root?.showView(true)
            errorViewModel?.message = "No offers available"
        } else {
            val onOfferDetailClick: (OfferModel) -> Unit = { showOfferDetail(it) }
            val onOfferClick: (OfferModel) -> Unit = { openProduct(it) }
            // Of three offers (active and not flash, active flash, inactive), only the first
            // becomes a row. If every offer is filtered out, an empty list is bound and the error
            // panel stays hidden.
            val activeOffers = offers.filter { it.isActive && !it.isFlashOffer }.map {
                OfferViewModel(it, Glide.with(this), onOfferDetailClick, onOfferClick)
            }
            // Binds each OfferViewModel to the row layout's viewModel variable, and the handler
            // below adds the image loading on each bind.
            LastAdapter(activeOffers, BR.viewModel, true)
                    .map(OfferViewModel::class.java, R.layout.row_offer, null)
                    .into(binding.offerRecyclerView)
                    .handler(object : TypeHandler {
                        override fun getItemType(item: Any, position: Int): AbsType<*> {
                            // A fresh Type for row_offer is built on every call, and its lambda
                            // works on the row's binding holder.
                            return Type<RowOfferBinding>(R.layout.row_offer).a { bindingHolder ->
                                val imageButton = bindingHolder.binding.actionButton
                                val imageView = bindingHolder.binding.image
                                // Rows without a view model get no image request.
                                bindingHolder.binding.viewModel?.let { viewModel ->
                                    val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.placeholder_offer) }
                                    if (drawable is Animatable) {
                                        drawable.stop()
                                        drawable.start()
                                    }
                                    val requestManager = Glide.with(this@OffersFragment)
                                    // The title string is loaded as the full image and the
                                    // subtitle string as its thumbnail. Each uses its own string
                                    // as the cache signature, so a changed string yields a new
                                    // cache entry rather than a stale one.
                                    requestManager
                                            .load(viewModel.title)
                                            .thumbnail(requestManager
                                                    .load(viewModel.subtitle)
                                                    .signature(StringSignature(viewModel.subtitle))
                                                    .diskCacheStrategy(DiskCacheStrategy.RESULT))
                                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                            .signature(StringSignature(viewModel.title))
                                            .listener(object : RequestListener<String, GlideDrawable> {
                                                override fun onResourceReady(
                                                        resource: GlideDrawable?,
                                                        model: String?,
                                                        target: Target<GlideDrawable>?,
                                                        isFromMemoryCache: Boolean,
                                                        isFirstResource: Boolean
                                                ): Boolean {
                                                    // The placeholder animation is stopped once a
                                                    // resource is ready, because the placeholder is
                                                    // being replaced.
                                                    if (drawable is Animatable) {
                                                        drawable.stop()
                                                    }
                                                    resource?.run {
                                                        // The palette is computed off the main thread. The
                                                        // button is tinted with the dominant colour, or
                                                        // black when none is found, and nothing is tinted if
                                                        // the bitmap conversion returns null.
                                                        this.toBitmap(resources)?.getAsyncPallette {
                                                            imageButton.tint(it.getDominantColor(Color.BLACK))
                                                        }
                                                    }
                                                    // Let Glide put the loaded image into the view
                                                    return false
                                                }

                                                override fun onException(
                                                        e: Exception?,
                                                        model: String?,
                                                        target: Target<GlideDrawable>?,
                                                        isFirstResource: Boolean
                                                ): Boolean {
                                                    // The animation is stopped on failure too; returning
                                                    // false lets Glide show the error drawable.
                                                    if (drawable is Animatable) {
                                                        drawable.stop()
                                                    }
                                                    e?.run { Timber.e(e, "Model: $model isFirstResource: $isFirstResource") }
                                                    return false
                                                }
                                            })
                                            .error(R.drawable.image_placeholder)
                                            .placeholder(drawable)
                                            .into(imageView)
                                }
                            }
                        }
                    })
        }
    }

    private fun openProduct(offer: OfferModel) {
        // A productId of 0 means the offer points at a category rather than a product. For
        // example, productId 42 opens ProductDetailFragment with 42, while 0 opens a product list.
        if(offer.productId!=0L) {
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            // The id travels as an Int, although productId is a Long.
            bundle.putInt("productId", offer.productId.toInt())
            fragment.arguments = bundle
            fragment.titleSetterFun = titleSetterFun
            activity?.showFragment(
                    containerId, fragment, addToBackStack = true)
        }else{
            // The category id for the product list comes from parseFirstInt on apiParam.
            val catId = offer.apiParam.parseFirstInt()
            val productListRequest = ProductListRequest(catId = catId)
            val bundle = Bundle()
            bundle.putParcelable("productListRequest", productListRequest)
            bundle.putString("productListTitle", offer.offerTitle)
            activity?.showFragment(
                    containerId, ProductListFragment.newInstance(bundle, titleSetterFun), addToBackStack = true)
        }
    }

    /**
     * Listener given to the offer detail dialog. Unlike openProduct, both paths add the new
     * fragment with isReplace = false, so this list stays underneath it.
     */
    private val applyOfferClick=object :ApplyOfferListener{
        override fun onApplyOffer(productListRequest: ProductListRequest, title: String) {

            val bundle = Bundle()
            bundle.putParcelable("productListRequest", productListRequest)
            bundle.putString("productListTitle", title)
            activity?.showFragment(
                    containerId, ProductListFragment.newInstance(bundle, titleSetterFun),
                    addToBackStack = true, isReplace = false)
        }

        override fun onOpenProduct(productDetail: ProductDetailFragment) {
            // The ProductDetailFragment arrives already built from the dialog, so no title setter
            // is attached here.
            activity?.showFragment(containerId, productDetail, addToBackStack = true, isReplace = false, animate = true)
        }
    }

    private fun showOfferDetail(offer: OfferModel) {
        // The offer is passed to the dialog in a Bundle under the key "Offer".
        val fragment = OfferDetailDialogFragment()
        fragment.setApplyOfferListener(applyOfferClick)
        val bundle = Bundle()
        bundle.putParcelable("Offer", offer)
        fragment.arguments = bundle
        fragment.titleSetterFun=titleSetterFun
        // The tag includes the offer id, so offer 12 is shown under "Offer12".
        fragment.show(fragmentManager, "Offer" + offer.offerId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
