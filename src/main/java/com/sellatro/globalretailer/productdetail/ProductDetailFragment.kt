/*
 * Shows one product's detail screen. It reads a product summary, an id or an identifier key from
 * the arguments or saved state, builds a ProductDetailViewModel with the listener objects declared
 * below, and fetches full details through ProductDetailPresenter. The LiveData result goes either
 * to applyProductDetail or to showError. User actions come back from the view model through the
 * ProductUtilsInterface, ProductDetailInterface, ProductListInterface and ProductFilterInterface
 * objects, which check connectivity and then start like, wishlist, cart, notify or list requests
 * on the presenters. productResponse, productId and identifierKey are shared state: onCreate
 * restores them, resolveProductId reads them, and loadProductDetail rewrites them together with
 * the arguments bundle before fetching again.
 */
package com.sellatro.globalretailer.productdetail

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.celites.kutils.ViewUtils
import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.ProductUtilsInterface
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.Cart
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.parseProperties
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.extensions.toArrayList
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentProductDetailBinding
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog
import com.sellatro.globalretailer.productdetail.arch.ProductDetailPresenter
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter
import com.sellatro.globalretailer.productdetail.models.GalleryImage
import com.sellatro.globalretailer.productdetail.models.ProductDetailResponse
import com.sellatro.globalretailer.productdetail.models.ProductFilter
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import com.sellatro.globalretailer.productdetail.models.ProductOptionModel
import com.sellatro.globalretailer.productdetail.models.TimeSaveModel
import com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel
import com.sellatro.globalretailer.productlisting.ProductDetailInterface
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.productlisting.models.Property
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.utils.GravitySnapHelper

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_product_detail.layoutBottom
import kotlinx.android.synthetic.main.fragment_product_detail.likeCount

/**
 * Expects arguments carrying a product, productId or identifierKey key, normally supplied through
 * newInstance. If none of them yields a usable value, fetchProductDetail shows the server error
 * message instead of making a request.
 */
class ProductDetailFragment : Fragment() {
    /**
     * Filled by AndroidSupportInjection.inject in onCreate. Because the field is lateinit, reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    @Inject
    lateinit var productDetailApi: ProductDetailAPI

    @Inject
    lateinit var productUtilsPresenter: ProductUtilsPresenter

    @Inject
    lateinit var productUtilsApi: ProductUtilsAPI

    /**
     * Read once in onCreate from remote config. When it is true, wishlisting a product that is not
     * yet wishlisted opens the favourite dialog instead of sending a request directly.
     */
    private var isSettingEnabled = false

    /**
     * Product summary passed in from a list. When present, its name and a one-page indicator are
     * shown before the detail call returns, and resolveProductId prefers its productId over the
     * productId field.
     */
    private var productResponse: ProductListResponse? = null
    /**
     * Fallback id for when productResponse is null or carries 0. Zero means unknown, so it is
     * neither saved nor used as a lookup id.
     */
    var productId = 0
    /**
     * Alternative lookup key sent to loadProductDetail. An empty string means absent, and a fetch
     * still proceeds with id 0 as long as this key is non-empty.
     */
    private var identifierKey: String = ""
    var binding: FragmentProductDetailBinding? = null
        private set
    /**
     * Replaced each time loadProductDetail runs. The scroll listener and the callbacks read it
     * through this field, so they follow the newest instance.
     */
    var viewModel: ProductDetailViewModel? = null
    private var errorViewModel: ErrorViewModel? = null
    /**
     * Built on first access from the synthetic layoutBottom view, so that first access has to come
     * after the view exists. fetchProductDetail and showError are first reached from onViewCreated
     * or later.
     */
    val fiftyLayout: FiftyShadesOf by lazy {
        FiftyShadesOf.a(context).a(layoutBottom)
    }
    private var containerId = -1
    /**
     * Host title callback supplied through newInstance, with a no-op default. It is passed on to
     * CartFragment and ProductListFragment so those screens set the same title.
     */
    var titleSetterFun: (String) -> Unit = { _ -> }
    /**
     * Saved state takes precedence over arguments. When a bundle is restored, arguments are not
     * read at all, so any key missing from the saved state stays at its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.invalidateOptionsMenu(activity)
        AndroidSupportInjection.inject(this)
        // Required for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        setHasOptionsMenu(true)
        isSettingEnabled = SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsFavoriteWithCategory())
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("product")) {
                productResponse = savedInstanceState.getParcelable("product")
            }
            if (savedInstanceState.containsKey("productId")) {
                productId = savedInstanceState.getInt("productId")
            }
            if (savedInstanceState.containsKey("identifierKey")) {
                identifierKey = savedInstanceState.getString("identifierKey")
            }
        } else {
            arguments?.let { bundle ->
                if (bundle.containsKey("product")) {
                    productResponse = bundle.getParcelable("product")
                }
                if (bundle.containsKey("productId")) {
                    productId = bundle.getInt("productId")
                }
                if (bundle.containsKey("identifierKey")) {
                    identifierKey = bundle.getString("identifierKey")
                }
            }
        }

    }

    /**
     * Only mcomType 1 shows the cart item; every other value shows the profile item. For example,
     * mcomType 2 hides action_cart and shows action_profile.
     */
    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        val mcomType = SettingAPIConfig.getMcomType()
        val showCartMenu = mcomType == 1
        menu?.apply {
            findItem(R.id.action_cart).isVisible = showCartMenu
            findItem(R.id.action_profile).isVisible = !showCartMenu
        }
    }

    /**
     * Writes only non-default values, matching the containsKey checks in onCreate. A zero id or an
     * empty key is left out, so a restore keeps the defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        productResponse?.let { outState.putParcelable("product", it) }
        if (productId != 0) {
            outState.putInt("productId", productId)
        }
        if (identifierKey.isNotEmpty()) {
            outState.putString("identifierKey", identifierKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container id is kept for showFragment; -1 is stored when there is no container.
        containerId = container?.id ?: -1
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, container, false)
        return binding?.root
    }

    /**
     * Order matters here. The view models are built before they are bound and before the fetch,
     * because fetchProductDetail and showError call into viewModel and errorViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager indicator set below follows the first visible item of this image list.
        GravitySnapHelper(Gravity.START).attachToRecyclerView(binding?.imageList)
        // Without a context, both view models stay null, and every later call on them does nothing
        // because of the safe calls.
        context?.let {
            viewModel = ProductDetailViewModel(resolveProductId(), it, productResponse,
                    Glide.with(this), likeWishList, productDetailInterface, productListListener, productFilterListener)
            errorViewModel = ErrorViewModel(it)
        }
        binding?.viewModel = viewModel
        binding?.layoutErrorView?.viewModel = errorViewModel
        // On each scroll, the indicator selects the first visible image, falling back to 0 when
        // the view model or layout manager is missing. For example, scrolling until the third
        // image is leftmost selects index 2.
        binding?.imageList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentPosition = viewModel?.horizontalLayoutManager?.findFirstVisibleItemPosition() ?: 0
                binding?.pagerIndicator?.selection = currentPosition
            }
        })
        // When a summary is already known, the indicator starts at one page and the title is set
        // at once. applyProductDetail replaces the count with the real gallery size.
        productResponse?.let {
            binding?.pagerIndicator?.count = 1
            titleSetterFun(productResponse?.productName ?: "")
        }
        // Offline, the fetch is skipped and the error view shows the no-internet message. Nothing
        // here retries later.
        if (context?.isNetworkAvailable() == true) {
            // Fetch product details from network
            fetchProductDetail()
        } else {
            showError(null, getString(R.string.msg_no_internet))
        }
    }

    /**
     * The summary's id wins, and the productId field is used only when the summary is absent or
     * carries 0. For example, summary 42 with field 7 gives 42; no summary with field 7 gives 7;
     * both 0 gives 0.
     */
    private fun resolveProductId(): Int {
        var id = productResponse?.productId ?: 0
        if (id == 0 && productId != 0) {
            id = productId
        }
        return id
    }

    /**
     * Needs viewModel to be built first. The local productId shadows the field, so the request
     * sends the resolved id together with identifierKey.
     */
    @SuppressLint("CheckResult")
    private fun fetchProductDetail() {
        val productId = resolveProductId()
        if (productId == 0 && identifierKey.isEmpty()) { // If product id is not available, show error message
            showError(null, getString(R.string.msg_server_error))
            return
        }

        val showProgressBar = productResponse == null // Show progress bar if product details are not available
        if (showProgressBar) {
            // available is the same flag that showLoading sets to true while a request is pending.
            // Here it is raised only when no summary exists.
            viewModel?.setAvailable(true)
            viewModel?.notifyPropertyChanged(BR.available)
        }
        fiftyLayout.a() // Start the loading effect on the bottom layout until the product details are loaded
        viewModel?.notifyPropertyChanged(BR.available)
        // The observer is bound to this fragment's lifecycle. ConnectionError and NoInternet are
        // shown as plain messages, while ApiError and ServerBusyError pass their throwable so its
        // message is used.
        productDetailPresenter.loadProductDetail(productId, identifierKey).observe(this, Observer {
            when (it) {
                is ApiResponse.Success -> applyProductDetail(it.data)
                is ApiResponse.ApiError -> showError(it.throwable)
                is ApiResponse.ConnectionError -> showError(null, it.error)
                is ApiResponse.UnauthorizedError -> context?.handleUnauthorized()
                is ApiResponse.ServerBusyError -> showError(it.throwable)
                is ApiResponse.NoInternet -> showError(null, getString(R.string.msg_no_internet))
            }
        })
    }

    /**
     * A null response only clears the loading state and leaves the previous content in place.
     */
    private fun applyProductDetail(response: ProductDetailResponse?) {
        fiftyLayout.b() // Stop the loading effect on the bottom layout
        viewModel?.setAvailable(false)
        viewModel?.notifyPropertyChanged(BR.available)
        response?.let {
            var galleryImages = it.galleryImages
            // Create a model for product model image
            val galleryImage = GalleryImage(imagePath = it.productImagePath ?: "")
            // The main product image is appended after the gallery images, so it becomes the last
            // page. With three gallery images, the list grows to four and the indicator count
            // becomes 4.
            galleryImages = (galleryImages + galleryImage).toArrayList()
            it.galleryImages = galleryImages
            // Stores the server's id so that onPause and later saves use it, even when the fetch
            // started with only identifierKey.
            productId = it.productId
            // Posts a viewed-state true record. postProductTime skips id 0, and onPause posts the
            // matching false record.
            postProductTime(true, it.productId.toLong())
            titleSetterFun(it.productName ?: "")
            viewModel?.bindResponse(it)
            binding?.pagerIndicator?.count = it.galleryImages.size
        }
    }

    /**
     * A throwable's message takes precedence over message. When e is null and message is null or
     * empty, the error view keeps whatever text it had. Because message is assigned directly, both
     * models are refreshed with notifyChange at the end.
     */
    fun showError(e: Throwable?, message: String? = null) {
        fiftyLayout.b() // Stop the loading effect on the bottom layout
        viewModel?.setAvailable(false)
        viewModel?.notifyPropertyChanged(BR.available)
        viewModel?.setLoading(true)
        if (e != null) {
            errorViewModel?.let {
                // A throwable with no message falls back to the generic server error string.
                it.message = e.message ?: getString(R.string.msg_server_error)
            }
        } else {
            if (message?.isNotEmpty() == true) {
                errorViewModel?.let {
                    it.message = message ?: getString(R.string.msg_server_error)
                }
            }
        }
        viewModel?.notifyChange()
        errorViewModel?.notifyChange()
    }

    /**
     * Drives the same available flag that fetchProductDetail and applyProductDetail set, so like,
     * cart and notify requests show the same loading state as the detail fetch.
     */
    private fun showLoading(isLoading: Boolean) {
        viewModel?.setAvailable(isLoading)
        viewModel?.notifyPropertyChanged(BR.available)
    }

    /**
     * isLike is the state before the tap, and the same addToLike request is sent either way. On
     * Success, false increments the count and marks the product wishlisted; true decrements it and
     * clears the mark.
     */
    @SuppressLint("CheckResult")
    fun likeProduct(id: Int, isLike: Boolean) {
        val productLikeModel = ProductLikeModel(id)
        showLoading(true)
        productUtilsPresenter.addToLike(productLikeModel)
                .observe(this, Observer {
                    when (it) {
                        is ApiResponse.Success<String> -> {

                            showLoading(false)
                            viewModel?.apply {
                                if (!isLike) {
                                    quantity++
                                    setWishListed(true)
                                } else {
                                    quantity--
                                    setWishListed(false)
                                }

                                // The count is also written directly to the synthetic likeCount
                                // view, and then only wishListed is notified. For example,
                                // quantity 5 with isLike false shows 6.
                                likeCount.text = quantity.toString()
                                notifyPropertyChanged(BR.wishListed)
                            }
                        }
                        is ApiResponse.ApiError -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(it.throwable.message
                                    ?: getString(R.string.msg_server_error))
                        }
                        is ApiResponse.UnauthorizedError -> {
                            showLoading(false)
                            context?.handleUnauthorized()
                        }
                        is ApiResponse.NoInternet -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> {
                            showLoading(false)
                            context.showServerBusyError(it.throwable)
                        }
                    }
                })
    }

    /**
     * Shows the favourite dialog; its edit action opens the edit favourite dialog for the same product
     */
    private fun showFavDialog(productId: Int, wishListId: Int) {
        // The trailing lambda is the dialog's edit action. EditFavouriteDialog receives
        // showFavoriteDialog as performAdd, so whenever it invokes that callback, a new favourite
        // dialog opens for the same product. Both dialogs are shown with an empty tag.
        val dialogFragment = FavouriteDialog.newInstance(productId, selectListener = addToWishList) {
            EditFavouriteDialog.newInstance(null, productId, performAdd = showFavoriteDialog).show(fragmentManager, "")
        }
        dialogFragment.show(fragmentManager, "")
    }

    /**
     * Lambda form of showFavDialog, so it can be handed to dialogs and to likeWishList as a
     * callback.
     */
    val showFavoriteDialog = { productId: Int, wishListId: Int ->
        showFavDialog(productId, wishListId)
    }

    /**
     * Update liked property if product has been successfully liked
     */
    private val addToWishList = { isLike: Boolean, _: Int ->
        if (isLike) {
            // Only a true first argument changes state, setting inCart and notifying it. The Int
            // argument is ignored.
            viewModel?.let {
                it.setInCart(true)
                it.notifyPropertyChanged(BR.inCart)
            }
        }
    }

    /**
     * Sends removeFromWishlist on every call, whatever isLike is. On Success, inCart becomes the
     * inverse of isLike: true clears it and false sets it.
     */
    @SuppressLint("CheckResult")
    fun updateLikeState(id: Int, isLike: Boolean) {
        val productLikeModel = ProductLikeModel(id)
        showLoading(true)
        productUtilsPresenter.removeFromWishlist(productLikeModel)
                .observe(this, Observer {
                    when (it) {
                        is ApiResponse.Success -> {
                            showLoading(false)
                            viewModel?.let {
                                it.setInCart(!isLike)
                                it.notifyPropertyChanged(BR.inCart)
                            }
                        }
                        is ApiResponse.ApiError -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(it.throwable.message
                                    ?: getString(R.string.msg_server_error))
                        }
                        is ApiResponse.UnauthorizedError -> {
                            showLoading(false)
                            context?.handleUnauthorized()
                        }
                        is ApiResponse.NoInternet -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> {
                            showLoading(false)
                            context.showServerBusyError(it.throwable)
                        }
                    }
                })
    }

    /**
     * Always requests quantity 1. Only after Success is a matching CartProduct added to the shared
     * Cart, so the rebuilt menu badge counts it. With buyNow true, the confirmation snackbar is
     * skipped and the cart opens; with false, the snackbar shows and the screen stays.
     */
    @SuppressLint("CheckResult")
    fun addToCart(id: Int, buyNow: Boolean) {
        showLoading(true)
        val model = CartRequest(quantity = 1, productId = id)
        productUtilsPresenter.addToCart(model)
                .observe(this, Observer {
                    when (it) {
                        is ApiResponse.Success -> {
                            showLoading(false)
                            val product = CartProduct()
                            product.productId = id
                            product.quantity = 1
                            Cart.addItem(product)
                            if (!buyNow) {
                                binding?.root?.showSnackbar(getString(R.string.msg_add_cart))
                            }
                            // Rebuilding the menu reruns onCreateOptionsMenu, which reads
                            // Cart.itemCount for both the badge and the click behaviour.
                            activity?.invalidateOptionsMenu()
                            if (buyNow)
                                openCart()
                        }
                        is ApiResponse.ApiError -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(it.throwable.message
                                    ?: getString(R.string.msg_server_error))
                        }
                        is ApiResponse.UnauthorizedError -> {
                            showLoading(false)
                            context?.handleUnauthorized()
                        }
                        is ApiResponse.NoInternet -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> {
                            showLoading(false)
                            context.showServerBusyError(it.throwable)
                        }
                    }
                })
    }

    /**
     * Adds the cart on the back stack under the tag Cart, in the container captured in
     * onCreateView, and passes along this screen's title callback.
     */
    fun openCart() {
        val cartFragment = CartFragment().apply {
            titleSetterFun = this@ProductDetailFragment.titleSetterFun
        }
        activity?.showFragment(containerId, cartFragment, "Cart", addToBackStack = true)
    }

    /**
     * hasCartItem is captured when the menu is built, so a tap opens the cart or shows the
     * empty-cart snackbar according to the count at that moment. For that reason the menu is
     * invalidated after Cart changes. For example, with 0 items the counter reads 0 and a tap
     * shows lb_cart_empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_product_detail, menu)
        val cartItem = menu?.findItem(R.id.action_cart)
        cartItem?.let {
            it.setActionView(com.sellatro.globalretailer.R.layout.layout_cart)
            // The action layout's root has to be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            val layout = it.actionView as FrameLayout
            val counter = layout.findViewById<TextView>(com.sellatro.globalretailer.R.id.tvCount)
            val hasCartItem = Cart.itemCount > 0
            ViewUtils.a(counter, hasCartItem)
            counter.text = Cart.itemCount.toString()
            layout.setOnClickListener { _ ->
                if (hasCartItem) {
                    openCart()
                } else {
                    binding?.root?.showSnackbar(getString(R.string.lb_cart_empty))
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * On Success, the server's string becomes the snackbar text, falling back to the notify-me
     * label when it is null. Here ServerBusyError is shown as a snackbar with the throwable's
     * message rather than through showServerBusyError.
     */
    @SuppressLint("CheckResult")
    private fun notifyMe(id: Int) {
        val productNotifyModel = ProductLikeModel(id)
        showLoading(true)
        productUtilsPresenter.notifyProduct(productNotifyModel)
                .observe(this, Observer {
                    when (it) {
                        is ApiResponse.Success -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar((it as ApiResponse.Success<String>).data
                                    ?: getString(R.string.label_notify_me))
                        }
                        is ApiResponse.ApiError -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(it.throwable.message
                                    ?: getString(R.string.msg_server_error))
                        }
                        is ApiResponse.UnauthorizedError -> {
                            showLoading(false)
                            context?.handleUnauthorized()
                        }
                        is ApiResponse.NoInternet -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> {
                            showLoading(false)
                            binding?.imageList?.showSnackbar(it.throwable.message
                                    ?: getString(R.string.msg_server_error))
                        }
                    }
                })
    }


    /**
     * Ids of 0 are skipped. observeForever with an empty body subscribes without a lifecycle
     * owner, and the result is never read.
     */
    private fun postProductTime(viewedState: Boolean, id: Long) {
        if (id != 0L) {
            val timeSaveModel = TimeSaveModel(id, viewedState)
            productDetailPresenter.saveProductTime(timeSaveModel)
                    .observeForever { }
        }
    }

    /**
     * Guarded by the resolved id, so nothing is posted while no id is known. This pairs with the
     * viewed-state true record posted in applyProductDetail.
     */
    override fun onPause() {
        val productId = resolveProductId()
        if (productId != 0) {
            postProductTime(false, this.productId.toLong())
        }
        super.onPause()
    }

    //Product List
    fun openProductList(productOptionModel: ProductOptionModel, flag: String) {
        // apiParam is parsed into filter properties and sent with flag as propertySource, and the
        // option name becomes the list title. The list opens in this fragment's container on the
        // back stack.
        val properties: ArrayList<Property> = productOptionModel.apiParam.parseProperties()
        val bundle = Bundle().apply {
            val productRequest = ProductListRequest(propertySource = flag,
                    filterCriteria = properties)
            putParcelable("productListRequest", productRequest as Parcelable)
            putString("productListTitle", productOptionModel.name)
        }
        val fragment = ProductListFragment.newInstance(bundle, titleSetterFun)
        activity?.showFragment(containerId, fragment, addToBackStack = true)
    }

    /**
     * Switches this screen to another product in place. It replaces productResponse and productId,
     * rewrites the arguments, rebuilds and rebinds the view model, and then fetches again.
     */
    private val productDetailInterface = object : ProductDetailInterface {
        override fun loadProductDetail(product: ProductListResponse?, productId: Int) {
            this@ProductDetailFragment.productResponse = product
            // A non-zero argument id wins, then the product's id, then 0. For example, product id
            // 9 with argument 0 gives 9.
            val productId = productId.takeIf { it != 0 } ?: product?.productId ?: 0
            this@ProductDetailFragment.productId = productId
            // Arguments keep only one source. With a product, product is stored and productId
            // removed; without one, productId is stored and product removed, but only for a
            // non-zero id. identifierKey is left untouched, so fetchProductDetail still sends it.
            arguments?.let { bundle ->
                productResponse?.let {
                    bundle.putParcelable("product", it)
                    if (bundle.containsKey("productId")) {
                        bundle.remove("productId")
                    }
                } ?: run {
                    if (this@ProductDetailFragment.productId != 0) {
                        bundle.putInt("productId", this@ProductDetailFragment.productId)
                        if (bundle.containsKey("product")) {
                            bundle.remove("product")
                        }
                    }
                }
            }
            // The new view model receives this same object as its detail interface. A missing
            // context leaves viewModel null, after which the view model calls in
            // fetchProductDetail do nothing.
            viewModel = context?.let {
                ProductDetailViewModel(resolveProductId(), it, productResponse,
                        Glide.with(this@ProductDetailFragment), likeWishList,
                        this, productListListener, productFilterListener)
            }
            binding?.let {
                it.viewModel = viewModel
            }
            fetchProductDetail()
        }
    }

    val productListListener = object : ProductListInterface {
        override fun onOptionSelected(productOptionModel: ProductOptionModel, isRelated: Boolean) {
            // isRelated true sends propertySource Related; false sends Similar.
            openProductList(productOptionModel, if (isRelated) "Related" else "Similar")
        }
    }

    /**
     * Displays similar product based on the selected property
     */
    val productFilterListener = object : ProductFilterInterface {
        // A null apiParam is parsed as an empty string, and every parsed property is tagged with
        // isPropertyData. The results go to the view model instead of opening a new screen.
        override fun onFilterSelected(filterModel: ProductFilter) {
            val properties = filterModel.apiParam.orEmpty().parseProperties()
            for (property in properties) {
                property.isProperty = filterModel.isPropertyData
            }
            val listRequest = ProductListRequest(propertySource = "similar", filterCriteria = properties)
            fetchSimilarProducts(listRequest)
        }
    }

    // Api call to load similar product based on property changes
    fun fetchSimilarProducts(param: ProductListRequest) {
        // Every response, errors included, is passed unchanged to onApiResponse. No loading state
        // is set here.
        productDetailPresenter.loadProductList(param).observe(this, Observer { apiResponse ->
            viewModel?.onApiResponse(apiResponse)
        })
    }

    /**
     * Every method first checks connectivity and shows a long no-internet snackbar when offline.
     * removeFromCart sends notifyMe, removeFromWishList adds to the cart without opening it, and
     * removeLike adds to the cart and opens it.
     */
    private val likeWishList = object : ProductUtilsInterface {

        // When the product is not yet wishlisted and the setting is on, the favourite dialog opens
        // with wishListId 0 and no request is sent. Otherwise updateLikeState runs with the
        // current state. The wishListId parameter is not read.
        override fun addToWishList(id: Int, isWishListed: Boolean, wishListId: Int) {

            if (context?.isNetworkAvailable() == true) {
                if (!isWishListed) {
                    if (isSettingEnabled) {
                        showFavoriteDialog(id, 0)
                    } else {
                        updateLikeState(id, isWishListed)
                    }
                } else if (isWishListed) {
                    updateLikeState(id, isWishListed)
                }
            } else {
                binding?.imageList?.let {
                    Snackbar.make(it, getString(R.string.msg_no_internet), Snackbar.LENGTH_LONG).show()
                }
            }
        }

        // The quantity parameter is not read; likeProduct derives the new count from the view
        // model.
        override fun addLike(id: Int, isLiked: Boolean, quantity: Int) {
            if (context?.isNetworkAvailable() == true) {
                likeProduct(id, isLiked)
            } else {
                binding?.imageList?.let {
                    Snackbar.make(it, getString(R.string.msg_no_internet), Snackbar.LENGTH_LONG).show()
                }
            }
        }

        override fun removeFromCart(id: Int) {
            if (context?.isNetworkAvailable() == true) {
                notifyMe(id)
            } else {
                binding?.imageList?.let {
                    Snackbar.make(it, getString(R.string.msg_no_internet), Snackbar.LENGTH_LONG).show()
                }
            }
        }

        override fun removeFromWishList(id: Int) {
            if (context?.isNetworkAvailable() == true) {
                // A product already in the local Cart is not sent again; the
                // product_already_in_cart snackbar is shown instead.
                if (!Cart.containsProduct(id)) {
                    addToCart(id, false)
                } else {
                    binding?.imageList?.let {
                        Snackbar.make(it, getString(R.string.product_already_in_cart), Snackbar.LENGTH_LONG).show()
                    }
                }
            } else {
                binding?.imageList?.let {
                    Snackbar.make(it, getString(R.string.msg_no_internet), Snackbar.LENGTH_LONG).show()
                }
            }
        }

        override fun removeLike(id: Int) {
            if (context?.isNetworkAvailable() == true) {
                // A product already in Cart opens the cart directly without a request. Otherwise
                // addToCart with buyNow true opens it after Success.
                if (!Cart.containsProduct(id)) {
                    addToCart(id, true)
                } else {
                    this@ProductDetailFragment.openCart()
                }
            } else {
                binding?.imageList?.let {
                    Snackbar.make(it, getString(R.string.msg_no_internet), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments that onCreate reads. titleSetterFun is a plain field,
         * so a fragment recreated by the system falls back to the no-op default.
         */
        fun newInstance(bundle: Bundle, titleSetterFun: (String) -> Unit): ProductDetailFragment {
            val productDetailFragment = ProductDetailFragment().apply {
                this.titleSetterFun = titleSetterFun
                arguments = bundle
            }
            return productDetailFragment
        }
    }
}
