/*
 * Shows the Just For You screen: a horizontal row of active offers above a paged product list,
 * both fetched through JustForYouPresenter. The first fetch starts in setupViews, and later pages
 * come from the adapter's load-more callback, which sets the page on the shared request.
 * request.page then decides whether results replace or append, and whether errors fill the screen
 * or only show a snackbar. Row actions arrive through productUtils and productDetail, and each
 * runs a presenter call whose LiveData result clears loading and updates a row or shows a
 * snackbar.
 */
package com.sellatro.globalretailer.justforyou

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.github.nitrico.lastadapter.LastAdapter
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.ProductUtilsInterface
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.Cart
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentJustForYouBinding
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog
import com.sellatro.globalretailer.justforyou.arch.JustForYouPresenter
import com.sellatro.globalretailer.justforyou.models.JustForYouResponse
import com.sellatro.globalretailer.justforyou.viewmodel.JustForYouViewModel
import com.sellatro.globalretailer.offers.models.OfferModel
import com.sellatro.globalretailer.offers.viewmodels.OfferViewModel
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import com.sellatro.globalretailer.productlisting.OnLoadMore
import com.sellatro.globalretailer.productlisting.ProductDetailInterface
import com.sellatro.globalretailer.productlisting.ProductGridListItemDecoration
import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject

class JustForYouFragment : Fragment() {

    @Inject
    lateinit var justForYouPresenter: JustForYouPresenter

    @Inject
    lateinit var productUtilsPresenter: ProductUtilsPresenter

    /**
     * Set on the first onCreateView and kept along with rootView, so later calls reuse the same
     * binding and its views.
     */
    lateinit var binding: FragmentJustForYouBinding

    /**
     * Created in setupViews and null until then, so every use goes through a safe call.
     */
    private var viewModel: JustForYouViewModel? = null
    private var errorViewModel: ErrorViewModel? = null

    /**
     * Cached view. Keeping it means returning to this fragment reuses the loaded list instead of
     * inflating and fetching again.
     */
    private var rootView: View? = null
    private var adapter: ProductListAdapter? = null
    /**
     * When true, favouriting a product that is not yet a favourite opens a dialog first instead of
     * toggling it directly. It is read once, in onCreate.
     */
    private var settingEnabled = false
    /**
     * Shared by every page fetch. loadMore writes the page into it, and showError, handleResponse
     * and settingProductList read that page to tell the first page from later ones.
     */
    private var request = ProductListRequest(type = "JustForYou")
    /**
     * Id of the ViewGroup this fragment was inflated into, or View.NO_ID when there was none.
     * Product, listing and offer screens opened from here are shown in that same container.
     */
    internal var containerId = View.NO_ID
        private set

    @Inject
    lateinit var justForYouApi: JustForYouApi

    @Inject
    lateinit var productUtilsApi: ProductUtilsAPI

    /**
     * Called with the screen title. The default does nothing, and the same function is handed to
     * the listing and detail screens opened from here.
     */
    var titleSetterFun: (String) -> Unit = TitleSetterFun.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, which must happen before setupViews starts a fetch through
        // justForYouPresenter.
        AndroidSupportInjection.inject(this)
        settingEnabled = SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsFavoriteWithCategory())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Recorded on every call, because the container can differ each time the view is created.
        containerId = container?.id ?: View.NO_ID
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_just_for_you, container, false)
            rootView = binding.root
            setupViews()
        } else {
            // The cached view may still be attached to its previous parent. It has to be detached
            // before it is returned, because a view can have only one parent and adding it again
            // would throw.
            val parent = rootView?.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
        }
        return binding.root
    }

    private fun setupViews() {
        context?.let {
            errorViewModel = ErrorViewModel(it)
        }

        // The view model gets an empty GroupAdapter plus a vertical and a horizontal
        // LinearLayoutManager.
        val groupAdapter = GroupAdapter()
        val layoutManager = LinearLayoutManager(context)
        val offerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        viewModel = JustForYouViewModel(groupAdapter, layoutManager, offerLayoutManager)

        binding.viewModel = viewModel

        binding.layoutErrorView?.viewModel = errorViewModel

        binding.productRecyclerView.apply {
            addItemDecoration(ProductGridListItemDecoration(binding.root.context, 1,
                    R.dimen.default_10dp, R.color.default_appBackground))
        }
        // Starts the first fetch only when a network is available; otherwise the error view shows
        // the no-internet text. If context is null, neither happens.
        context?.isNetworkAvailable()?.let { if (it) fetchJustForYou(request) else showError(message = context?.getString(R.string.msg_no_internet)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the title on every view creation, including when the cached view is reused.
        titleSetterFun(getString(R.string.just_for_you))
    }

    private fun fetchJustForYou(request: ProductListRequest) {
        // The full-screen loading flag is raised only for the first page. The check reads the
        // field, which loadMore has already updated before calling this.
        if (this.request.page == 1) {
            viewModel?.loading = true
        }
        // Each call observes a new LiveData tied to this fragment's lifecycle, so results arrive
        // only while the fragment is started. Unauthorized responses go to handleUnauthorized and
        // every other failure goes to showError.
        justForYouPresenter.fetchProductList(request).observe(this, Observer {
            when (it) {
                is ApiResponse.Success -> handleResponse(it.data)
                is ApiResponse.ApiError -> showError(it.throwable)
                is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
                is ApiResponse.ServerBusyError -> showError(it.throwable)
                is ApiResponse.NoInternet -> showError(message = getString(R.string.msg_no_internet))
                is ApiResponse.ConnectionError -> showError(message = it.error)
            }
        })
    }

    /**
     * Picks the text in this order: the throwable's message, then the given message, then the
     * generic server error. Example: showError(message = null) shows the server error text, while
     * the default empty message stays an empty string.
     */
    private fun showError(throwable: Throwable? = null, message: String? = "") {
        throwable?.printStackTrace()
        if (throwable != null) {
            errorViewModel?.message = throwable.message ?: getString(R.string.msg_server_error)
        } else {
            errorViewModel?.message = message ?: getString(R.string.msg_server_error)
        }
        // Loading is cleared on both the snackbar path and the full-screen path.
        viewModel?.loading = false
        // A failed later page keeps the loaded products and only shows a snackbar.
        if (request.page > 1) {
            binding.offerRecyclerView.showSnackbar(errorViewModel?.message ?: getString(R.string.msg_server_error))
            return
        }
        // On the first page the screen switches to its empty/error state. Both view models are
        // notified so the binding reads the new flag and message.
        viewModel?.empty = true
        viewModel?.notifyChange()
        errorViewModel?.notifyChange()
    }

    /**
     * Clears loading, then decides what to show from the response and the page. Example: page 1
     * with three offers and no products shows only the offers; page 1 with neither shows the
     * no-products error; a later page with no products changes nothing else. A null response shows
     * the generic server error.
     */
    private fun handleResponse(response: JustForYouResponse?) {
        viewModel?.loading = false
        response?.let {
            // Offers appear only from the first page's response; offers returned with later pages
            // are ignored.
            if (it.offerList.isNotEmpty() && request.page == 1) {
                settingOfferList(it.offerList)
            }
            if (it.justforYoulist.isNotEmpty()) {
                settingProductList(it.justforYoulist)
            } else {
                if (request.page == 1 && it.offerList.isEmpty()) {
                    showError(message = getString(R.string.error_no_products))
                }
            }
        } ?: showError(message = getString(R.string.msg_server_error))
    }

    /**
     * Page 1 builds a fresh adapter and installs it in the view model, which drops any earlier
     * list. Later pages append to the adapter the view model already holds.
     */
    private fun settingProductList(productList: ArrayList<ProductListResponse>) {
        if (request.page == 1) {
            context?.let {
                // The adapter receives productDetail for opening products and productUtils for row
                // actions.
                adapter = ProductListAdapter(it, Glide.with(this),
                        productDetail, ProductListAdapter.listViewType,
                        productUtils, true)
            }
            adapter?.productList = productList
            // The adapter's load-more callback feeds loadMore, which fetches the next page.
            adapter?.loadMoreListener = loadMore
            viewModel?.productListAdapter = adapter
            // The adapter reports the product id first and the list position second
            viewModel?.productListAdapter?.onRemoveClick = { productId, position ->
                removeFromWishList(position, productId)
            }
            // Notifying makes the binding pick up the new adapter.
            viewModel?.notifyChange()
        } else {
            viewModel?.productListAdapter?.addProducts(productList)
        }
    }

    private fun settingOfferList(offersList: ArrayList<OfferModel>) {
        if (offersList.isNotEmpty()) {
            val context = binding.root.context
            val manager = Glide.with(this)

            // Only active, non-flash offers are shown. If all of them are filtered out, the row is
            // bound with an empty list.
            val offerViewModelList = offersList.filter { it.isActive && !it.isFlashOffer }
                    .map {
                        // Each row's detail and products actions call back into this fragment's
                        // offerListener.
                        OfferViewModel(it, manager, OfferDetailAction(manager, this@JustForYouFragment),
                                OfferProductsAction(manager, this@JustForYouFragment))
                    }

            // The handler supplies the row type whose binder, OfferHolderBinder, loads each offer
            // image and colours its button.
            LastAdapter(offerViewModelList, BR.viewModel, true)
                    .map<OfferViewModel>(R.layout.row_offer)
                    .into(binding.offerRecyclerView)
                    .handler(OfferTypeHandler(context, manager))
        }
    }


    /**
     * Pages change only here. The page is stored on the shared request before the fetch, so the
     * response and error handlers see the same page. Example: onLoadMore(3) sets page 3; the fetch
     * then shows no full-screen loading, appends its results and reports errors by snackbar.
     */
    private val loadMore = object : OnLoadMore {
        override fun onLoadMore(page: Int) {
            Timber.d("loadMore call-$page")
            request.page = page
            fetchJustForYou(request)
        }
    }

    /**
     * Row actions from the product adapter. Each one that has a body checks the network first and
     * shows the no-internet snackbar when there is none.
     */
    private val productUtils = object : ProductUtilsInterface {
        override fun removeLike(item: Int) {
        }

        // Passes the current like state on; toggleLike stores its inverse on success.
        override fun addLike(item: Int, isLike: Boolean, type: Int) {
            when {
                context.isNetworkAvailable() -> {
                    toggleLike(item, isLike, type)
                }
                else -> {
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        }

        // Calls addProductNotify, which sends the product to the presenter's notifyProduct
        // request.
        override fun removeFromCart(item: Int) {
            when {
                context.isNetworkAvailable() -> {
                    addProductNotify(item)
                }
                else -> {
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        }

        // Sends the product to the cart unless the local Cart already holds it, in which case only
        // the yourOrder message is shown. This keeps a product already in the local Cart from
        // being added again.
        override fun removeFromWishList(item: Int) {
            when {
                context.isNetworkAvailable() -> {
                    if (!Cart.containsProduct(item)) {
                        addToCart(item)
                    } else {
                        Snackbar.make(binding.offerRecyclerView, getString(R.string.yourOrder), Snackbar.LENGTH_LONG).show()
                    }
                }
                else -> {
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        }

        // A product not yet favourited goes through the favourite dialog when settingEnabled is
        // true. Removing a favourite, or adding one with the setting off, toggles it directly, and
        // toggleWishList takes the position as its second argument.
        override fun addToWishList(productId: Int, isWishList: Boolean, itemPosition: Int) {
            when {
                context.isNetworkAvailable() -> {
                    if (!isWishList && settingEnabled) {
                        showFavoriteDialog(productId, itemPosition)
                    } else {
                        toggleWishList(productId, itemPosition, isWishList)
                    }
                }
                else -> {
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        }
    }

    /**
     * Opens a product detail with the full list item when one is given, otherwise with only its
     * id. With a null item and an id of 0 the bundle stays empty. The detail is shown in the
     * shared container with isReplace = false and put on the back stack.
     */
    private val productDetail = object : ProductDetailInterface {
        override fun loadProductDetail(productListItem: ProductListResponse?, id: Int) {
            val bundle = Bundle()
            productListItem?.let {
                bundle.putParcelable("product", it)
            } ?: run {
                if (id != 0) {
                    bundle.putInt("productId", id)
                }
            }
            val productDetailFragment = ProductDetailFragment.newInstance(bundle, titleSetterFun)
            activity?.let {
                it.showFragment(containerId, productDetailFragment, addToBackStack = true, isReplace = false)
            }
        }
    }

    /**
     * Handed to EditFavouriteDialog, so that dialog holds a function that runs showFavDialog with
     * a product id and position.
     */
    val showFavoriteDialog: (Int, Int) -> Unit = { productId, itemPosition ->
        showFavDialog(productId, itemPosition)
    }

    /**
     * Result callback of FavouriteDialog. True marks the row as favourited locally and redraws it;
     * false leaves it unchanged. It uses the adapter field, which is the same instance the view
     * model holds after page 1.
     */
    private val addToWishList: (Boolean, Int) -> Unit = { isWishListed, position ->
        if (isWishListed) {
            adapter?.productList?.get(position)?.isWishList = true
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Exposed to OfferActions and the offer row actions, which use them to reach this fragment's
     * container, fragment manager and dialogs.
     */
    internal val applyOfferClick = ApplyOfferClickListener(this)

    internal val offerListener = OfferActions(this)

    /**
     * The trailing lambda opens EditFavouriteDialog for the same product and position. Both
     * dialogs are shown on the fragment's fragmentManager with an empty tag.
     */
    private fun showFavDialog(productId: Int, itemPosition: Int) {
        FavouriteDialog.newInstance(productId, itemPosition, addToWishList) {
            EditFavouriteDialog.newInstance(null, productId, itemPosition, showFavoriteDialog)
                    .show(fragmentManager, "")
        }.show(fragmentManager, "")
    }

    /**
     * type is the row position in the product list and is used both to update that row and to
     * redraw it. Sends ProductLikeModel(item) to addToLike, and on success sets the row's
     * isWishList to the inverse of the value passed in. Example: called with isWishList = false
     * for row 2, a success sets row 2 to true.
     */
    fun toggleWishList(item: Int, type: Int, isWishList: Boolean) {
        val productLikeModel = ProductLikeModel(item)
        viewModel?.loading = true
        productUtilsPresenter.addToLike(productLikeModel).observe(this, Observer {
            when (it) {
                is ApiResponse.Success -> {
                    viewModel?.loading = false
                    viewModel?.productListAdapter?.productList?.get(type)?.apply {
                        this.isWishList = !isWishList
                    }
                    viewModel?.productListAdapter?.notifyItemChanged(type)
                }
                is ApiResponse.ApiError -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
                }
                is ApiResponse.ServerBusyError -> {
                    viewModel?.loading = false
                    context.showServerBusyError(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    viewModel?.loading = false
                    context.handleUnauthorized()
                }
                is ApiResponse.NoInternet -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        })
    }

    /**
     * Follows the same steps as toggleWishList but sends removeFromWishlist and flips isLike at
     * row type, using the state passed from addLike.
     */
    fun toggleLike(item: Int, isWishList: Boolean, type: Int) {
        val productLikeModel = ProductLikeModel(item)
        viewModel?.loading = true
        productUtilsPresenter.removeFromWishlist(productLikeModel).observe(this, Observer {
            when (it) {
                is ApiResponse.Success -> {
                    viewModel?.loading = false
                    if (viewModel != null) {
                        viewModel?.productListAdapter?.productList?.get(type)?.apply {
                            isLike = !isWishList
                        }
                        viewModel?.productListAdapter?.notifyItemChanged(type)
                    }
                }
                is ApiResponse.ApiError -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
                }
                is ApiResponse.ServerBusyError -> {
                    viewModel?.loading = false
                    context.showServerBusyError(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    viewModel?.loading = false
                    context.handleUnauthorized()
                }
                is ApiResponse.NoInternet -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        })
    }

    /**
     * Shows the server's message on success, or a default notice when it is null.
     */
    private fun addProductNotify(item: Int) {
        val productLikeModel = ProductLikeModel(item)
        viewModel?.loading = true
        productUtilsPresenter.notifyProduct(productLikeModel).observe(this, Observer {
            when (it) {
                is ApiResponse.Success -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(it.data ?: getString(R.string.msg_add_product_notify))
                }
                is ApiResponse.ApiError -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
                }
                is ApiResponse.ServerBusyError -> {
                    viewModel?.loading = false
                    context.showServerBusyError(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    viewModel?.loading = false
                    context.handleUnauthorized()
                }
                is ApiResponse.NoInternet -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        })
    }

    /**
     * The cart request always asks for quantity 1.
     */
    private fun addToCart(item: Int) {
        viewModel?.loading = true
        val cartRequest = CartRequest(item, 1)
        productUtilsPresenter.addToCart(cartRequest).observe(this, Observer {
            when (it) {
                is ApiResponse.Success -> {

                    viewModel?.loading = false
                    // Mirrors the added product in the local Cart, which the productUtils cart
                    // action checks to avoid adding it twice.
                    val productData = CartProduct().apply {
                        productId = item
                        quantity = 1
                    }
                    Cart.addItem(productData)
                    binding.root.showSnackbar(getString(R.string.msg_add_cart))

                    // Makes the activity rebuild its options menu after the cart change.
                    activity?.invalidateOptionsMenu()
                }
                is ApiResponse.ApiError -> {

                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
                }
                is ApiResponse.ServerBusyError -> {

                    viewModel?.loading = false
                    context.showServerBusyError(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {

                    viewModel?.loading = false
                    context.handleUnauthorized()
                }
                is ApiResponse.NoInternet -> {

                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        })
    }

    /**
     * Takes the position first and the id second; settingProductList swaps the adapter's order
     * when wiring this up. Calls removeNotifyProduct on the Just For You presenter, and on success
     * shows the server's message and removes the row.
     */
    private fun removeFromWishList(adapterPosition: Int, productId: Int) {

        viewModel?.loading = true

        val productLikeModel = ProductLikeModel(productId)

        justForYouPresenter.removeNotifyProduct(productLikeModel).observe(this, Observer {

            when (it) {
                is ApiResponse.Success -> {

                    viewModel?.loading = false

                    binding.offerRecyclerView.showSnackbar(it.data ?: getString(R.string.msg_server_error))

                    val sizeOfList = viewModel?.productListAdapter?.productList?.size
                    // Removes the row only when the position is inside the list. Example: with 5
                    // products, position 4 is removed and position 5 is ignored.
                    sizeOfList?.let { size ->
                        if (adapterPosition <= size - 1) {
                            viewModel?.productListAdapter?.productList?.removeAt(adapterPosition)
                            viewModel?.productListAdapter?.notifyItemRemoved(adapterPosition)
                            // The full refresh rebinds the remaining rows, whose positions shifted
                            // down by one.
                            viewModel?.productListAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                is ApiResponse.ApiError -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
                }
                is ApiResponse.ServerBusyError -> {
                    viewModel?.loading = false
                    context.showServerBusyError(it.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    viewModel?.loading = false
                    context.handleUnauthorized()
                }
                is ApiResponse.NoInternet -> {
                    viewModel?.loading = false
                    binding.offerRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
                }
            }
        })
    }
}
