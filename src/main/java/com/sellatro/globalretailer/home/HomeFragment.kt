/*
 * Builds the home screen as a grid RecyclerView backed by a Groupie GroupAdapter, turning each
 * HomeMainModel section into a banner, vertical category or horizontal main-category group.
 * Categories and sections are first read from the fragment arguments or saved state, and the
 * fragment falls back to LiveData requests on SplashApi only when they are absent or unusable.
 * HomeApi supplies the cart count, which drives the cart button and options menu, and the wallet
 * balance, which is written back into the stored user JSON and announced by a local broadcast.
 * Every observer maps the same ApiResponse cases to snackbars or shared error helpers, and item
 * clicks are passed on to HomeActivity.
 */
package com.sellatro.globalretailer.home

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.celites.kutils.PreferenceUtils
import com.celites.kutils.ViewUtils
import com.squareup.moshi.Moshi
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.Cart
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.ScrollDelegate
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentHomeBinding
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener
import com.sellatro.globalretailer.home.recyclerviewmodels.DRclBannerViewModel
import com.sellatro.globalretailer.home.recyclerviewmodels.DRclCategoryViewModel
import com.sellatro.globalretailer.home.recyclerviewmodels.DRclMainCategoryViewModel
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.signin.model.UserModel
import com.sellatro.globalretailer.splash.SplashApi
import com.sellatro.globalretailer.splash.models.CategoryModel
import com.sellatro.globalretailer.splash.models.GroupItemModel
import com.sellatro.globalretailer.splash.models.HomeMainModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 *
 * A simple [Fragment] subclass.
 *
 */
@SuppressLint("ValidFragment")
class HomeFragment : Fragment(), DynamicHomeClickListener {
    /**
     * Set by AndroidSupportInjection in onCreate and used for the cart count and wallet balance
     * requests.
     */
    @Inject
    lateinit var homeApi: HomeApi

    @Inject
    lateinit var splashApi: SplashApi

    /**
     * Holds the "userID" checked before the balance request and the "userJsonObject" entry that
     * the balance update rewrites.
     */
    @Inject
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Null until the arguments or loadCategories fill it, and then handed to HomeActivity.
     */
    var categories: ArrayList<CategoryModel>? = null
    private lateinit var binding: FragmentHomeBinding
    lateinit var glideManager: RequestManager
    /**
     * Parent container id captured in onCreateView and used as the target when the cart fragment
     * is shown, or -1 when no container was given.
     */
    private var containerId: Int = -1
    private lateinit var scrollDelegate: ScrollDelegate
    lateinit var groupAdapter: GroupAdapter
    /**
     * No-op by default, called with null when the view is created and passed on to every
     * CartFragment this screen opens.
     */
    var titleSetter: (title: String?) -> Unit = { _ ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Injection runs here, so the injected APIs and preferences are set before onViewCreated
        // starts any request.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null container leaves the id at -1.
        containerId = container?.id ?: -1
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleSetter(null)
        binding.homeRecyclerView.smoothScrollToPosition(0)
        glideManager = Glide.with(this)
        // The delegate is built on every onViewCreated so that it is bound to the current view's
        // RecyclerView and arrows.
        scrollDelegate = ScrollDelegate(binding.homeRecyclerView, binding.upArrow, binding.downArrow)
        // Order matters: the adapter must exist before handleArguments can bind sections through
        // addGroup, and scrollDelegate must exist before bindHomeMain sets its item count.
        setupRecyclerView()
        handleArguments(savedInstanceState)
        observeCartCount()
        // Uses the Cart item count as it is now; observeCartCount repeats the same call once the
        // server count arrives.
        view!!.findViewById<FloatingActionButton>(R.id.fab).apply {
            ViewUtils.a(this, Cart.itemCount > 0)
            setOnClickListener {
                // Opens the cart in the same container under the tag "Cart" and shares this
                // screen's title setter with it.
                activity?.showFragment(containerId, CartFragment().apply {
                    titleSetterFun = this@HomeFragment.titleSetter
                }, "Cart", true)
            }
        }
    }

    private fun setupRecyclerView() {
        // A new adapter is made for each view, so groups from an earlier view are not carried
        // over.
        groupAdapter = GroupAdapter()
        // The grid takes the adapter's span count and span lookup, so each group decides its width.
        val gridLayoutManager = GridLayoutManager(context, groupAdapter.spanCount)
        gridLayoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.homeRecyclerView.layoutManager = gridLayoutManager
        binding.homeRecyclerView.adapter = groupAdapter
    }

    /**
     * Called once per section, so each call appends one group, refreshes the whole adapter and
     * jumps back to the top of the list.
     */
    private fun addGroup(group: Group) {
        groupAdapter.add(group)
        groupAdapter.notifyDataSetChanged()
        binding.homeRecyclerView.scrollToPosition(0)
    }

    private fun handleArguments(savedInstanceState: Bundle?) {
        // Arguments win over saved state; with neither, the empty bundle has no keys and both
        // network loads run.
        val bundle = arguments ?: savedInstanceState ?: Bundle()
        if(bundle.containsKey("intent_object_category")){
            categories = bundle.getParcelableArrayList("intent_object_category")
            (activity as HomeActivity).setCategories(categories)
        } else {
            loadCategories()
        }
        if(bundle.containsKey("intent_dynamic_array")){
            val homeMainModels = bundle.getParcelableArrayList<HomeMainModel>("intent_dynamic_array")
            // Bundled sections are used only if the list is non-empty and its first section has
            // items; a list whose first section is empty triggers loadDynamicHome even if later
            // sections hold items.
            if (homeMainModels.isNotEmpty() && homeMainModels[0].groupData.isNotEmpty())
                bindHomeMain(homeMainModels)
            else
                loadDynamicHome()
        } else {
            loadDynamicHome()
        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is requested on every resume, so a change made on another screen is picked
        // up on return.
        observeCustomerBalance()
    }

    private fun observeCustomerBalance() {
        // A missing "userID" reads as 0, so the balance is only requested when a positive id is
        // stored.
        if (sharedPrefs.getLong("userID", 0L) > 0) {
            homeApi.getCustomerBalance()
                .observe(this, Observer { apiResponse ->
                    when (apiResponse) {
                        is ApiResponse.Loading -> {
                            /* Not Required */
                        }
                        is ApiResponse.Success -> {
                            apiResponse.data?.apply {
                                val userModel = sharedPrefs.getUserModel()
                                // The stored user JSON is rewritten only when there is no stored
                                // model or the balance has changed, so an unchanged balance causes
                                // no write and no broadcast.
                                if (userModel == null || userModel.walletBalance != this.walletBalance) {
                                    userModel?.walletBalance = this.walletBalance
                                    val json = Moshi.Builder().build().adapter(UserModel::class.java)
                                        .toJson(userModel)
                                    PreferenceUtils.a(
                                        sharedPrefs,
                                        "userJsonObject",
                                        json
                                    )
                                    // notify listeners about the balance change
                                    val updateIntent = Intent("broadcast_changes_balance")
                                    context?.apply {
                                        LocalBroadcastManager.getInstance(this)
                                            .sendBroadcast(updateIntent)
                                    }
                                }
                            }
                        }
                        is ApiResponse.ApiError -> {
                            showErrorMessage(e = apiResponse.throwable)
                        }
                        is ApiResponse.NoInternet -> {
                            showErrorMessage(s = getString(R.string.msg_no_internet))
                        }
                        is ApiResponse.ServerBusyError -> {
                            context.showServerBusyError(apiResponse.throwable)
                        }
                        is ApiResponse.UnauthorizedError -> {
                            context.handleUnauthorized()
                        }
                    }
                })
        }
    }

    /**
     * Chooses one group type per section: vertical with verticalCount above 0 gives a category
     * grid, horizontal with verticalCount 0 and a rotating banner with items gives a banner, and
     * horizontal with verticalCount 0 without a rotating banner gives a main-category row. For
     * example, a horizontal section with verticalCount 3, or a vertical one with verticalCount 0,
     * matches no branch and is skipped.
     */
    private fun bindHomeMain(homeMainModels: ArrayList<HomeMainModel>) {
        for (homeMainModel in homeMainModels) {
            if (!homeMainModel.isHorizontal && homeMainModel.verticalCount > 0) {
                context?.apply {
                    addGroup(
                        DRclCategoryViewModel(
                            this,
                            this@HomeFragment,
                            sharedPrefs,
                            homeMainModel,
                            Glide.with(this@HomeFragment)
                        )
                    )
                }
            } else if (homeMainModel.isHorizontal && homeMainModel.verticalCount == 0 && homeMainModel.isRotateBanner && homeMainModel.groupData.size > 0) {
                context?.apply {
                    addGroup(DRclBannerViewModel(this, this@HomeFragment, homeMainModel))
                }
            } else if (homeMainModel.isHorizontal && homeMainModel.verticalCount == 0 && !homeMainModel.isRotateBanner) {
                addGroup(
                    DRclMainCategoryViewModel(
                        this@HomeFragment,
                        sharedPrefs,
                        homeMainModel.groupData.map {
                            // Each item is wrapped with a Glide request manager tied to this
                            // fragment's lifecycle.
                            GroupItemViewModel(
                                it,
                                Glide.with(this@HomeFragment)
                            )
                        },
                        homeMainModel
                    )
                )
            }
        }

        // Counts items over every section, skipped ones included; sections holding 4 and 6 items
        // give a count of 10.
        var itemCount = 0
        for (homeMainModel in homeMainModels) {
            itemCount += homeMainModel.groupData.size
        }
        scrollDelegate.itemCount = itemCount
        // The listener is attached only after the count is set, so the delegate starts with the
        // full total.
        scrollDelegate.attachScrollListener()
    }

    private fun loadCategories() {
        splashApi.getCategories()
            .observe(this, Observer { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Loading -> {
                        /* Not Required */
                    }
                    is ApiResponse.Success -> {
                        // Replaces any earlier categories with the response data, which may be
                        // null.
                        categories = apiResponse.data
                        (activity as HomeActivity).setCategories(categories)
                    }
                    is ApiResponse.ApiError -> {
                        showErrorMessage(e = apiResponse.throwable)
                    }
                    is ApiResponse.NoInternet -> {
                        showErrorMessage(s = getString(R.string.msg_no_internet))
                    }
                    is ApiResponse.ServerBusyError -> {
                        context.showServerBusyError(apiResponse.throwable)
                    }
                    is ApiResponse.UnauthorizedError -> {
                        context.handleUnauthorized()
                    }
                }
            })
    }

    private fun loadDynamicHome() {
        splashApi.getDynamicHome()
            .observe(this, Observer { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Loading -> {
                        // The progress bar is shown while loading and hidden again on success or
                        // an API error.
                        ViewUtils.a(view!!.findViewById<ProgressBar>(R.id.progress), true)
                    }
                    is ApiResponse.Success -> {
                        ViewUtils.a(view!!.findViewById<ProgressBar>(R.id.progress), false)
                        apiResponse.data?.let { homeMainModels ->
                            bindHomeMain(homeMainModels)
                        }
                    }
                    is ApiResponse.ApiError -> {
                        ViewUtils.a(view!!.findViewById<ProgressBar>(R.id.progress), false)
                        showErrorMessage(e = apiResponse.throwable)
                    }
                    is ApiResponse.NoInternet -> {
                        showErrorMessage(s = getString(R.string.msg_no_internet))
                    }
                    is ApiResponse.ServerBusyError -> {
                        context.showServerBusyError(apiResponse.throwable)
                    }
                    is ApiResponse.UnauthorizedError -> {
                        context.handleUnauthorized()
                    }
                    is ApiResponse.ConnectionError -> {
                        // This case carries a ready error string rather than a throwable.
                        showErrorMessage(s = apiResponse.error)
                    }
                }
            })
    }

    /**
     * A throwable takes precedence over the string; a throwable with a null message shows
     * msg_server_error instead.
     */
    private fun showErrorMessage(e: Throwable? = null, s: String = "") {
        if (e != null)
            showSnackbar(e.message ?: getString(R.string.msg_server_error))
        else {
            showSnackbar(s)
        }
    }

    private fun showSnackbar(s: String) {
        // The snackbar is anchored on the cart button view.
        view!!.findViewById<View>(R.id.fab).showSnackbar(s)
    }

    private fun observeCartCount() {
        homeApi.getCartListCount()
            .observe(this, Observer { apiResponse ->
                when (apiResponse) {
                    is ApiResponse.Success -> {
                        apiResponse.data?.apply {
                            // Cart is updated first so that the button check and the menu rebuild
                            // below both read the new count.
                            Cart.setProducts(this)
                            view!!.findViewById<FloatingActionButton>(R.id.fab).apply {
                                ViewUtils.a(this, Cart.itemCount > 0)
                            }
                            // Invalidating the menu makes the badge and click rule in
                            // onCreateOptionsMenu rebuild with the new count.
                            activity?.invalidateOptionsMenu()
                        }
                    }
                    is ApiResponse.Loading -> {
                        /* Not Required */
                    }
                    is ApiResponse.ApiError -> {
                        showErrorMessage(e = apiResponse.throwable)
                    }
                    is ApiResponse.ServerBusyError -> {
                        context.showServerBusyError(apiResponse.throwable)
                    }
                    is ApiResponse.ConnectionError -> {
                        showErrorMessage(s = apiResponse.error)
                    }
                    is ApiResponse.NoInternet -> {
                        showErrorMessage(s = getString(R.string.msg_no_internet))
                    }
                    is ApiResponse.UnauthorizedError -> {
                        context.handleUnauthorized()
                    }
                }
            })
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // A commerce type of 1 shows the cart action and hides profile; any other value does the
        // reverse.
        val isC2c = SettingAPIConfig.getMcomType() == 1
        menu?.apply {
            findItem(R.id.action_cart).isVisible = isC2c
            findItem(R.id.action_profile).isVisible = !isC2c
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_home, menu)
        val menuItem = menu?.findItem(R.id.action_cart)
        menuItem?.apply {
            // Replaces the plain cart icon with a custom layout holding the count badge.
            setActionView(R.layout.cart_menu_layout)
            (actionView as FrameLayout).apply layout@ {
                val itemCountTextView = findViewById<TextView>(R.id.tvCount)
                // Captured when the menu is built, so the click below follows the count at that
                // moment until the menu is rebuilt.
                val showCartCount = Cart.itemCount > 0
                ViewUtils.a(
                    itemCountTextView,
                    showCartCount
                )
                // The count text is set even when the badge is not shown.
                itemCountTextView.text = Cart.itemCount.toString()
                this@layout.setOnClickListener {
                    if (showCartCount)
                        activity?.showFragment(
                            containerId,
                            CartFragment().apply {
                                titleSetterFun = this@HomeFragment.titleSetter
                            },
                            "Cart",
                            true
                        )
                    else binding.root?.let { root ->
                        root.showSnackbar(
                            getString(R.string.lb_cart_empty)
                        )
                    }
                }
            }
        }
        // The superclass call comes last, after the cart action view is set up.
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The fragment must be hosted by HomeActivity, since this cast, like those in handleArguments
     * and loadCategories, fails for any other activity.
     */
    override fun onItemClick(groupItemModel: GroupItemModel) {
        (activity as HomeActivity).onDynamicHomeClick(groupItemModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
