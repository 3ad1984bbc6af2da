/*
 * Shows a paged product catalogue that can be sorted and filtered, in list or grid form, and lets
 * the user like, favourite, add to cart or ask to be notified about each item. A
 * ProductListRequest comes from the arguments or saved state and drives loadProducts. That method
 * observes LiveData from ProductListPresenter and sends each ApiResponse to renderProducts or
 * showErrorState. Sort, filter, reset and load-more each change or rebuild that request and load
 * again. Page 1 builds a fresh ProductListAdapter and later pages append to it, so every path must
 * update productRequest, productAdapter and layoutManager together. Per-item actions go through
 * ProductUtilsPresenter and update single rows by adapter position.
 */
package com.sellatro.globalretailer.productlisting

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.celites.kutils.isTablet
import com.celites.kutils.visible
import com.sellatro.globalretailer.FilterListener
import com.sellatro.globalretailer.ProductUtilsInterface
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.Cart
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentProductListBinding
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter
import com.sellatro.globalretailer.productlisting.arch.ProductListPresenter
import com.sellatro.globalretailer.productlisting.models.FilterRequestModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.productlisting.models.Property
import com.sellatro.globalretailer.productlisting.models.SortModel
import com.sellatro.globalretailer.productlisting.viewmodel.ProductListViewModel
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_product_list.*
import timber.log.Timber

/**
 * Needs dagger injection in onCreate before any presenter is used; the container id captured in
 * onCreateView is reused to push the detail and cart screens.
 */
class ProductListFragment : Fragment() {

    @Inject
    lateinit var productListPresenter: ProductListPresenter

    @Inject
    lateinit var productListApi: ProductListAPI

    @Inject
    lateinit var productUtilsPresenter: ProductUtilsPresenter

    @Inject
    lateinit var productUtilsApi: ProductUtilsAPI

    companion object {
        /**
         * The bundle becomes the arguments. When there is no saved state, restoreState reads
         * "productListRequest" and "isFilterVisible" from it, and onViewCreated always reads
         * "productListTitle". titleSetterFun is passed on to the detail and cart screens.
         */
        fun newInstance(bundle: Bundle, titleSetterFun: (title: String) -> Unit = {}): ProductListFragment {
            val productListFragment = ProductListFragment().apply {
                this.titleSetterFun = titleSetterFun
                arguments = bundle
            }
            return productListFragment
        }
    }

    /**
     * Marks which layout is active; gridToggleListener flips it and setupViews uses it to choose
     * the first layout manager.
     */
    private var isGridLayout = false
    /**
     * Holds the last criteria from the filter dialog. Null means no filter, and renderProducts
     * then hides the filter button when a search returns nothing.
     */
    private var filterRequest: FilterRequestModel? = null
    private var productListViewModel: ProductListViewModel? = null
    private var errorViewModel: ErrorViewModel? = null
    /**
     * Every load uses this request. Page 1 rebuilds the list and higher pages append to it. It
     * stays uninitialised when neither saved state nor arguments hold it, and setupViews shows
     * that case as a server error.
     */
    private lateinit var productRequest: ProductListRequest
    /**
     * Null until the first page renders. Sort, filter and reset set it to null so the next
     * response builds a new adapter instead of appending.
     */
    private var productAdapter: ProductListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Held only in memory, so a fragment the framework recreates falls back to the no-op default.
     */
    var titleSetterFun: (title: String) -> Unit = {}
    private var filterFragment: FilterFragment? = null
    /**
     * Read once in onCreate from remote config; decides whether un-favouriting opens the favourite
     * dialog.
     */
    private var isFeatureEnabled = false
    private lateinit var binding: FragmentProductListBinding

    private var productsLiveData: LiveData<ApiResponse<ArrayList<ProductListResponse>>>? = null
    /**
     * Built once per instance when the fragment is constructed. "Likes" (id 5) is present only
     * when the like setting is on, and "Popular" starts selected. applySort sends each model's
     * value as sortBy.
     */
    private val sortModels: ArrayList<SortModel> =
        if (SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsLikeEnable())) {
            arrayListOf(SortModel("Popular", "Popular", 1, true),
                    SortModel("New Arrival", "newarrival", 2, false),
                    SortModel("Price - High To Low", "Price", 3, false),
                    SortModel("Price - Low To High", "-Price", 4, false),
                    SortModel("Likes", "likes", 5, false),
                    SortModel("My Favorite", "Wishlist", 6, false))
        } else {
            arrayListOf(SortModel("Popular", "Popular", 1, true),
                    SortModel("New Arrival", "newarrival", 2, false),
                    SortModel("Price - High To Low", "Price", 3, false),
                    SortModel("Price - Low To High", "-Price", 4, false),
                    SortModel("My Favorite", "Wishlist", 6, false))

        }

    /**
     * Passed to every new adapter; gridToggleListener keeps it in step with isGridLayout.
     */
    private var viewType = ProductListAdapter.listViewType

    /**
     * Saved only together with productRequest; false hides the filter button.
     */
    private var isFilterVisible = true
    /**
     * -1 when onCreateView received no container.
     */
    private var containerId: Int = -1

    /**
     * Per-item callbacks from the adapter. Each one checks the network first and only shows a
     * no-internet snackbar when offline, so no request is sent.
     */
    private val productUtils = object: ProductUtilsInterface {
        override fun addLike(productId: Int, isAddToWishList: Boolean, position: Int) {
            if (context.isNetworkAvailable()) {
                addToLikes(productId, isAddToWishList, position)
            } else {
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        }

        override fun removeLike(productId: Int) {
        }

        // When isAddToWishList is false and the favourite feature is on, the dialog takes over. In
        // every other case removeFromLikes runs, and on success it sets the row's isWishList to
        // the inverse of isAddToWishList.
        override fun addToWishList(productId: Int, isAddToWishList: Boolean, position: Int) {
            if (context.isNetworkAvailable()) {
                if (!isAddToWishList) {
                    // the favourite dialog is only offered when the feature is switched on
                    if (isFeatureEnabled) {
                        showFavoriteDialog(productId, position)
                    } else {
                        removeFromLikes(productId, position, isAddToWishList)
                    }
                } else {
                    removeFromLikes(productId, position, isAddToWishList)
                }
            } else {
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        }

        // Calls addToCart unless the local Cart already holds this product; in that case it only
        // shows a snackbar.
        override fun removeFromWishList(productId: Int) {
            if (context.isNetworkAvailable()) {
                if (!Cart.containsProduct(productId)) {
                    addToCart(productId)
                } else {
                    Snackbar.make(binding.productRecyclerView, getString(R.string.item_is_already_in_cart), Snackbar.LENGTH_LONG).show()
                }
            } else {
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        }

        // Sends a notify request for this product through notifyAddProduct.
        override fun removeFromCart(productId: Int) {
            if (context.isNetworkAvailable()) {
                notifyAddProduct(productId)
            } else {
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }


        }
    }

    private val sortClick = object : SortClickListener {
        override fun onSortSelected(sortModel: SortModel) {
            // Exactly one model ends up selected: picking id 3 marks it true and all the others
            // false, whatever was selected before.
            sortModels.forEach { it.isSelected = it.id == sortModel.id }
            applySort(sortModel)
        }
    }

    /**
     * The adapter calls this when it needs more rows. For example, currentPage 3 sets page to 3 on
     * the existing request and keeps its sort and criteria. renderProducts then appends, because
     * page is not 1.
     */
    private val onLoadMore = object : OnLoadMore {
        override fun onLoadMore(currentPage: Int) {
            if (productRequest != null) {
                productRequest = productRequest.apply {
                    page = currentPage
                }
                loadProducts(productRequest)
            }
        }
    }

    private val gridToggleListener = View.OnClickListener {
        // Captured before the managers are swapped so the same item stays in view; falls back to 0
        // when no manager exists yet.
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0

        if (isGridLayout) {
            isGridLayout = false
            img_list_grid.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.grid_view) })
            layoutManager = LinearLayoutManager(context)
            viewType = ProductListAdapter.listViewType
        } else {
            isGridLayout = true
            img_list_grid.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_list_layout) })
            viewType = ProductListAdapter.gridViewType
            // The span count comes from createGridLayoutManager.
            layoutManager = createGridLayoutManager()

        }
        productAdapter?.typeView = viewType
        productAdapter = productAdapter
        // Setting the adapter again after changing typeView makes RecyclerView rebind every row
        // with the new item layout.
        productRecyclerView.layoutManager = layoutManager
        productRecyclerView.adapter = productAdapter
        // For example, item 10 at the top of the list stays near the top of the grid.
        layoutManager?.scrollToPosition(firstVisibleItem)
    }

    private val filterListener = object : FilterListener {

        override fun onFilterChanged(filterRequest: FilterRequestModel?) {
            // Stores the dialog's criteria and blanks filterType before applyFilter builds the new
            // request; a null request makes applyFilter do nothing.
            this@ProductListFragment.filterRequest = filterRequest
            this@ProductListFragment.filterRequest?.filterType = ""
            applyFilter()
        }

        // Clears the filter state and reloads using only criteria whose isFilterProperty is false.
        // A base criterion survives while filter values the user chose are dropped. The new
        // request keeps no sort or page from the old one.
        override fun onFilterReset() {
            // With filterFragment null, the next filter click builds a fresh dialog from
            // getFilterModel.
            filterFragment = null
            filterRequest = null
            productAdapter = null
            productRecyclerView.adapter = null
            productListViewModel?.loading = true
            val modifiedList = ArrayList<Property>()
            productRequest.filterCriteria.forEach {
                if (!it.isFilterProperty) modifiedList.add(it)
            }
            productRequest = ProductListRequest(filterCriteria = modifiedList)
            loadProducts(productRequest)
            filterFragment?.requestModel = getFilterModel()

        }
    }

    /**
     * The dialog is created once and reused across clicks, so it keeps its selections. Before its
     * first show it is wired to the list presenter, the current criteria and filterListener.
     */
    private val filterClickListener = View.OnClickListener {
        if (filterFragment == null) {
            filterFragment = FilterFragment.newInstance()
            filterFragment?.presenter = productListPresenter
            filterFragment?.requestModel = getFilterModel()
            filterFragment?.listener = filterListener
        }

        filterFragment?.show(fragmentManager, "filterDialog")
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupViews, where loadProducts uses the presenter.
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
        restoreState(savedInstanceState)
        isFeatureEnabled = SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsFavoriteWithCategory())
        // Rebuilds the options menu so the cart or profile item and the cart badge match the
        // current settings and Cart count.
        ActivityCompat.invalidateOptionsMenu(activity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when the request was never set, so isFilterVisible is not saved in
        // that case either.
        if (this::productRequest.isInitialized) {
            outState.putParcelable("productListRequest", productRequest)
            outState.putBoolean("isFilterVisible", isFilterVisible)
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved state wins over the arguments; the arguments are read only on first creation, when
        // savedInstanceState is null.
        val bundle = savedInstanceState ?: arguments
        if (bundle?.containsKey("productListRequest") == true) {
            productRequest = bundle.getParcelable<ProductListRequest>("productListRequest")
        }

        if (bundle?.containsKey("isFilterVisible") == true) {
            isFilterVisible = bundle.getBoolean("isFilterVisible", true)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        containerId = container?.id ?: -1
        // Inflated without attaching to the container; the binding is kept for setupViews and for
        // snackbars.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false)


        return binding.root
    }

    /**
     * Builds the view models with this fragment's listeners and picks the layout manager. It then
     * does one of three things: starts loading the current request, shows the no-internet error,
     * or shows the server-error empty state when no request exists.
     */
    private fun setupViews() {
        productListViewModel = context?.let { ProductListViewModel(it, gridToggleListener, sortModels, sortClick, filterClickListener) }
        errorViewModel = context?.let { ErrorViewModel(it) }
        binding.viewModel = productListViewModel
        binding.errorViewModel = errorViewModel
        layoutManager = if (isGridLayout) createGridLayoutManager() else LinearLayoutManager(context)
        // Runs every time setupViews does, which is on each view creation.
        binding.productRecyclerView.addItemDecoration(context?.let { ProductGridListItemDecoration(it, 1, R.dimen.item_nav_padding, R.color.gray_light) })
        if (this::productRequest.isInitialized) {
            if (context.isNetworkAvailable()) {
                productListViewModel?.loading = true
                loadProducts(productRequest)
            } else {
                showErrorState(message = getString(R.string.msg_no_internet))
            }
        } else {
            productListViewModel?.loading = false
            productListViewModel?.emptyVisibility = View.VISIBLE
            productListViewModel?.message = getString(R.string.msg_server_error)
        }

        if (!isFilterVisible) {
            productListViewModel?.filterVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The title always comes from the arguments under "productListTitle", even after a
        // restore.
        titleSetterFun.invoke(arguments?.getString("productListTitle") ?: "")
        if (!isFilterVisible) {
            productListViewModel?.filterVisible = false
        }

    }

    /**
     * Drops the current adapter so the response rebuilds the list, and resets page to 1 so
     * renderProducts treats it as a first page. For example, choosing "Price - Low To High"
     * reloads with sortBy "-Price", page 1 and the same criteria.
     */
    private fun applySort(sortModel: SortModel) {
        productRecyclerView.adapter = null
        productListViewModel?.loading = true
        productAdapter = null
        productRequest = productRequest.copy(sortBy = sortModel.value, page = 1)
        loadProducts(productRequest)
    }

    /**
     * Hands the filter dialog the current criteria of productRequest, which must already be
     * initialised.
     */
    fun getFilterModel(): FilterRequestModel {
        return FilterRequestModel(filterCriteria = productRequest.filterCriteria)
    }

    /**
     * Each call asks the presenter for a new LiveData and observes it for this fragment's
     * lifecycle; the field keeps only the latest one.
     */
    fun loadProducts(productRequest: ProductListRequest) {
        productsLiveData = productListPresenter.loadProductList(productRequest)
        productsLiveData?.observe(this@ProductListFragment, Observer { response ->
            Timber.d("observer call.")
            when (response) {
                is ApiResponse.Success -> {
                    val products = response.data
                    // A success without data leaves the UI unchanged, including the loading flag.
                    if (products != null) {
                        renderProducts(products)
                    }
                }
                is ApiResponse.ApiError -> {
                    // Error code 422 is shown as a plain empty state, with no error panel and no
                    // filter button, instead of as an error message.
                    if (response.errorCode == 422) {
                        productListViewModel?.apply {
                            productListVisible = false
                            emptyVisibility = View.VISIBLE
                            loading = false
                            filterVisible = false
                            errorVisible = false
                            notifyChange()
                        }
                    } else {
                        showErrorState(response.throwable)
                    }
                }
                is ApiResponse.NoInternet -> {
                    showErrorState(message = getString(R.string.msg_no_internet))
                }
                is ApiResponse.ServerBusyError -> {
                    showErrorState(response.throwable)
                }
                is ApiResponse.UnauthorizedError -> {
                    context.handleUnauthorized()
                }
                is ApiResponse.ConnectionError -> {
                    showErrorState(message = response.error)
                }
            }

        })
    }

    private fun renderProducts(productList: ArrayList<ProductListResponse>) {
        if (productList.isNotEmpty()) {
            productListViewModel?.apply {
                // Visibility flags change only while still loading, which means on the first
                // response after a reload.
                if (loading) {
                    errorVisible = false
                    productListVisible = true
                    notifyChange()
                }
            }
            binding.productRecyclerView.visible(true)
            // Page 1 creates a new adapter with the current viewType and layoutManager; later
            // pages append to the existing adapter.
            if (productRequest.page == 1) {
                productListViewModel?.loading = false
                productListViewModel?.emptyVisibility = View.GONE
                val context = context
                if (context != null) {
                    productAdapter = ProductListAdapter(context,
                            Glide.with(this), productDetailInterface, viewType, productUtils)
                    productAdapter?.loadMoreListener = onLoadMore
                    productRecyclerView?.layoutManager = layoutManager
                    productAdapter?.productList = productList
                    productRecyclerView?.adapter = productAdapter
                }
            } else {
                productAdapter?.addProducts(productList)
            }

        } else {
            // An empty result with no adapter means nothing has been shown for this request, so
            // the "no record" state appears, and the filter button is hidden when no filter is
            // applied. An empty later page just appends nothing.
            if (productAdapter == null) {
                if (filterRequest == null) {
                    productListViewModel?.filterVisible = false
                }
                showErrorState(message = getString(R.string.msg_no_record))
            } else {
                productAdapter?.addProducts(productList)
            }
        }
    }

    /**
     * Clears the list and shows the error panel. A throwable's message takes precedence, falling
     * back to the server-error string when it has none; otherwise the given message is shown.
     */
    private fun showErrorState(throwable: Throwable? = null, message: String = "") {
        binding.productRecyclerView.adapter = null
        productListViewModel?.productListVisible = false
        productListViewModel?.loading = false
        productListViewModel?.errorVisible = true
        productListViewModel?.emptyVisibility = View.VISIBLE
        if (throwable != null) {
            errorViewModel?.message = throwable.message ?: getString(R.string.msg_server_error)
        } else {
            errorViewModel?.message = message
        }
        productListViewModel?.notifyChange()
        errorViewModel?.notifyChange()
    }

    /**
     * Opens product detail in the same container and adds it to the back stack.
     */
    private val productDetailInterface = object : ProductDetailInterface {
        override fun loadProductDetail(product: ProductListResponse?, productId: Int) {
            val fragment = ProductDetailFragment.newInstance(Bundle().apply {
                // The bundle carries the whole product when one is given, otherwise productId when
                // it is non-zero; with neither, the detail screen gets an empty bundle.
                if (product != null) {
                    putParcelable("product", product)
                } else if (productId != 0) {
                    putInt("productId", productId)
                }
            }, titleSetterFun)

            activity?.showFragment(containerId, fragment, addToBackStack = true)
        }
    }

    /**
     * Three columns when the is_tablet resource is true, two otherwise.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        return if (context?.isTablet(R.bool.is_tablet) == true) {
            GridLayoutManager(context, 3)
        } else {
            GridLayoutManager(context, 2)
        }
    }

    /**
     * Runs only when a filter and its criteria are set. The request is rebuilt from the criteria
     * alone, so the current sort and page are not carried over.
     */
    fun applyFilter() {
        if (filterRequest != null && filterRequest?.filterCriteria != null) {
            productAdapter = null
            productRecyclerView.adapter = null
            productListViewModel?.loading = true
            productRequest = ProductListRequest(filterCriteria = filterRequest?.filterCriteria ?: ArrayList())
            loadProducts(productRequest)
        }
    }

    /**
     * Adds one unit. On success it mirrors the item into the local Cart with quantity 1 and
     * invalidates the menu so the cart badge recounts.
     */
    private fun addToCart(productId: Int) {
        productListViewModel?.loading = true
        productUtilsPresenter.addToCart(CartRequest(productId, 1)).observe(this@ProductListFragment, Observer {
            if (it is ApiResponse.Success) {
                productListViewModel?.loading = false
                Cart.addItem(CartProduct().apply {
                    this.productId = productId
                    this.quantity = 1
                })
               binding.root.showSnackbar(getString(R.string.msg_add_cart))
                activity?.invalidateOptionsMenu()
            } else if (it is ApiResponse.ApiError) {
                productListViewModel?.loading = false
               binding.productRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
            } else if (it is ApiResponse.ServerBusyError) {
                productListViewModel?.loading = false
                context.showServerBusyError(it.throwable)
            } else if (it is ApiResponse.UnauthorizedError) {
                productListViewModel?.loading = false
                context.handleUnauthorized()
            } else if (it is ApiResponse.NoInternet) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        })
    }

    /**
     * Sends a like. On success it sets isLike on the row at position to the inverse of
     * isAddToWishList and redraws only that row. position is the adapter index at tap time, so it
     * must still match productList when the response arrives.
     */
    fun addToLikes(productId: Int, isAddToWishList: Boolean, position: Int) {
        val productLikeModel = ProductLikeModel(productId)
        productListViewModel?.loading = true
        productUtilsPresenter.addToLike(productLikeModel).observe(this@ProductListFragment, Observer {
            if (it is ApiResponse.Success) {
                productListViewModel?.loading = false
                if (productListViewModel != null) {
                    productAdapter?.productList?.get(position)?.apply {
                        isLike = !isAddToWishList
                    }
                    productAdapter?.notifyItemChanged(position)
                }
            } else if (it is ApiResponse.ApiError) {
                productListViewModel?.loading = false
               binding.productRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
            } else if (it is ApiResponse.ServerBusyError) {
                productListViewModel?.loading = false
                context.showServerBusyError(it.throwable)
            } else if (it is ApiResponse.UnauthorizedError) {
                productListViewModel?.loading = false
                context.handleUnauthorized()
            } else if (it is ApiResponse.NoInternet) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        })
    }

    /**
     * FavouriteDialog gets addToWishList as its result callback, plus a lambda that opens
     * EditFavouriteDialog. That dialog receives showFavoriteDialog so it can start this chain
     * again.
     */
    private fun showFavDialog(productId: Int, position: Int) {
        FavouriteDialog.newInstance(productId, position, addToWishList) {
            EditFavouriteDialog.newInstance(null, productId, position, showFavoriteDialog)
                    .show(fragmentManager, "")
        }.show(fragmentManager, "")
    }

    /**
     * Public so it can be passed as a callback into EditFavouriteDialog.
     */
    val showFavoriteDialog: (productId: Int, position: Int) -> Unit = { id, pos ->
        Timber.d("showFavoriteDialog id=$id and pos=$pos")
        showFavDialog(id, pos)
    }

    /**
     * Dialog result: a true first argument marks the row as wishlisted and redraws it, while false
     * leaves the row unchanged.
     */
    private val addToWishList: (isAddToWishList: Boolean, position: Int) -> Unit = { isDismissFragment, position ->
        Timber.d("addToWishList=$isDismissFragment and pos=$position")
        if (isDismissFragment) {
            productAdapter?.productList?.get(position)?.isWishList = true
            productAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Calls the wishlist removal endpoint; on success it sets the row's isWishList to the inverse
     * of isLike and redraws that row.
     */
    fun removeFromLikes(productId: Int, position: Int, isLike: Boolean) {
        val productLikeModel = ProductLikeModel(productId)
        productListViewModel?.loading = true
        productUtilsPresenter.removeFromWishlist(productLikeModel).observe(this@ProductListFragment, Observer {
            if (it is ApiResponse.Success) {
                productListViewModel?.loading = false
                productAdapter?.productList?.get(position)?.apply {
                    isWishList = !isLike
                }
                productAdapter?.notifyItemChanged(position)
            } else if (it is ApiResponse.ApiError) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
            } else if (it is ApiResponse.ServerBusyError) {
                productListViewModel?.loading = false
                context.showServerBusyError(it.throwable)
            } else if (it is ApiResponse.UnauthorizedError) {
                productListViewModel?.loading = false
                context.handleUnauthorized()
            } else if (it is ApiResponse.NoInternet) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // the cart is shown for user type 1, the profile otherwise
        val isCartEnabled = SettingAPIConfig.getUserType() == 1
        menu?.apply {
            findItem(R.id.action_cart).isVisible = isCartEnabled
            findItem(R.id.action_profile).isVisible = !isCartEnabled
        }
    }

    /**
     * Lets other code supply or read the dialog instance that filterClickListener shows and
     * onFilterReset clears.
     */
    fun setFilterFragment(filterFragment: FilterFragment?) {
        this.filterFragment = filterFragment
    }

    fun getFilterFragment(): FilterFragment? = filterFragment

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_main, menu)
        val item = menu?.findItem(R.id.action_cart)
        if (item != null) {
            // The cart item is replaced by a custom layout with a count badge.
            item.setActionView(R.layout.layout_cart)
            with(item.actionView as FrameLayout) {
                val counter = findViewById<TextView>(R.id.tvCount)
                // The count and whether the item can be clicked are captured when the menu is
                // built. Calling invalidateOptionsMenu after an add to cart is what refreshes
                // them.
                val visibilityOn = Cart.itemCount > 0
                counter.visible(visibilityOn)
                counter.text = Cart.itemCount.toString()
                setOnClickListener {
                    // The cart screen opens only if the cart held items when this menu was
                    // created; otherwise a snackbar says it is empty.
                    if (visibilityOn) {
                        val fragment = CartFragment()
                        fragment.titleSetterFun = titleSetterFun
                        activity?.showFragment(containerId, fragment, "Cart", true)
                    } else {
                        binding.root?.showSnackbar(getString(R.string.lb_cart_empty))
                    }

                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Asks to be notified about this product; on success it shows the text the server sent, or the
     * default message when there is none.
     */
    private fun notifyAddProduct(productId: Int) {
        val productLikeModel = ProductLikeModel(productId)
        productListViewModel?.loading = true
        productUtilsPresenter.notifyProduct(productLikeModel).observe(this@ProductListFragment, Observer {
            if (it is ApiResponse.Success) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(it.data ?: getString(R.string.msg_add_product_notify))

            } else if (it is ApiResponse.ApiError) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(it.throwable.message ?: getString(R.string.msg_server_error))
            } else if (it is ApiResponse.ServerBusyError) {
                productListViewModel?.loading = false
                context.showServerBusyError(it.throwable)
            } else if (it is ApiResponse.UnauthorizedError) {
                productListViewModel?.loading = false
                context.handleUnauthorized()
            } else if (it is ApiResponse.NoInternet) {
                productListViewModel?.loading = false
                binding.productRecyclerView.showSnackbar(getString(R.string.msg_no_internet))
            }
        })
    }
}
