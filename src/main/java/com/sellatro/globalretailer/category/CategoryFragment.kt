/*
 * Shows a grid of category tiles and lets the user drill down through the category tree. onCreate
 * injects dependencies and reads the arguments. onViewCreated then builds the scroll delegate,
 * error model and grid, and renders either the children of a passed category or categories fetched
 * by id. A click on a tile does one of three things: it opens another CategoryFragment in the same
 * container, rebinds this list in place when nested navigation is on, or opens a product list. The
 * tile order saved after drag and drop is kept in SharedPreferences under a key built from the
 * parent category id, and setCategoryAdapter and onIdsChanged share that key.
 */
package com.sellatro.globalretailer.category

import android.arch.lifecycle.Observer
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.StringSignature
import com.celites.kutils.PreferenceUtils
import com.celites.kutils.split
import com.celites.kutils.toSafeInt
import com.celites.kutils.visible
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.category.listeners.CategoryClickListener
import com.sellatro.globalretailer.category.viewModel.CategoryHeaderViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.ScrollDelegate
import com.sellatro.globalretailer.commons.dragndrop.OnIdsChangedListener
import com.sellatro.globalretailer.commons.dragndrop.OnStartDragListener
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.parseProperties
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.FragmentCategoryBinding
import com.sellatro.globalretailer.databinding.ItemRowCategoryHeaderBinding
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.splash.models.CategoryModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_category.*

/**
 * Used to render categories. Each list item inside this screen can contain sub category or product
 */
class CategoryFragment : Fragment(), CategoryClickListener, OnIdsChangedListener<CategoryHeaderViewModel>, OnStartDragListener {

    // Filled by AndroidSupportInjection in onCreate, so it must not be read before onCreate runs.
    @Inject
    lateinit var categoryApi: CategoryApi

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Layout binding
     */
    lateinit var binding: FragmentCategoryBinding

    /**
     * Selected category
     */
    private var passedCategory: CategoryModel? = null

    /**
     * Used to delegate scrolling actions
     */
    private lateinit var scrollDelegate: ScrollDelegate

    /**
     * Used for drag n drop
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper

    /**
     * Used to configure error related texts
     */
    private lateinit var errorViewModel: ErrorViewModel

    /**
     * Category id to render second level category
     */
    private var categoryId: Int = -1

    /**
     * Used for displaying fragment inside container
     */
    private var containerId: Int = -1

    /**
     * Used for setting title of categories
     */
    var titleSetterFun: (title: String?) -> Unit = {}

    /**
     * Use to navigate for nested category screens
     */
    private var useNestedNavigation = SettingAPIConfig.getBooleanValue(
        SettingAPIConfig.getIsThirdLevelCategoryExpand()
    )

    /**
     * Title of this screen
     */
    private var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        readArguments(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent view's id is kept so that later navigation shows the next screen in the same
        // container. It stays -1 when there is no parent.
        containerId = container?.id ?: -1
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate is created again with each new view, so it always refers to the current
        // views.
        scrollDelegate = ScrollDelegate(
                recyclerView = binding.recyclerView,
                upArrow = binding.upArrow,
                downArrow = binding.downArrow
            )

        // errorViewModel is only assigned when a context is available. The binding on the next
        // line and every error path read it, so it must be set here first.
        context?.let { errorViewModel = ErrorViewModel(it) }
        binding.errorViewModel = errorViewModel
        // The column count comes from remote settings rather than from the layout.
        val columns = SettingAPIConfig.getIntValue(SettingAPIConfig.getCategoryGridColumns())
        val grid = GridLayoutManager(context, columns)
        binding.recyclerView.layoutManager = grid

        // A passed category takes priority, and its children are shown without a network call.
        // Otherwise a positive categoryId starts a fetch. If neither is present (id -1 or 0),
        // nothing is rendered.
        if (passedCategory != null)
            setCategoryAdapter(passedCategory?.childCategories)
        else if (categoryId > 0)
            loadCategories(categoryId)

    }

    override fun onResume() {
        super.onResume()
        // The title is pushed again on each resume, so returning from the back stack restores this
        // screen's title.
        updateTitle()
    }

    /**
     * Used to read arguments passed to this fragment
     */
    private fun readArguments(savedInstanceState: Bundle?) {

        // Each key is checked on its own. If both title sources are present, intent_category_title
        // wins because it is read last. updateTitle here calls whatever titleSetterFun was set by
        // newInstance, or the default no-op.
        arguments?.run {

            if (this.containsKey("intent_object_category"))
                // categoryList carries the whole hierarchy forward to child category screens and
                // to the product list.
                categoryList = getParcelableArrayList("intent_object_category")

            if (this.containsKey("intent_object_category_to_pass")) {
                passedCategory = getParcelable("intent_object_category_to_pass")
                title = passedCategory?.categoryName
                updateTitle()
            }

            if (this.containsKey("intent_category_title")) {
                title = getString("intent_category_title")
                updateTitle()
            }

            if (this.containsKey("intent_category_id"))
                // Falls back to -1, which onViewCreated treats as "no id to load".
                categoryId = getInt("intent_category_id", -1)

        }
    }

    /**
     * Used to update title of screen
     */
    private fun updateTitle() = titleSetterFun.invoke(title)

    /**
     * Used to render list of categories
     */
    private fun setCategoryAdapter(categories: List<CategoryModel>?) {
        // A null or empty list shows the no-record message. The scroll setup at the end of the
        // method still runs in that case, with itemCount set to 0 for an empty list.
        if (categories.isNullOrEmpty())
            showErrorMessage(getString(R.string.msg_no_record))
        else {
            empty.visible(false)
            // The key is the prefix plus the parent category id. When passedCategory is null, as
            // for lists fetched by id, the concatenation appends "null", so all such lists share
            // one saved order.
            val jsonListOfSortedId = sharedPrefs.getString(KEY_FOR_SORTED_IDS_STRING + passedCategory?.categoryId, "")
            context?.let { context ->
                val categoryViewModelList = categories.map {
                    CategoryHeaderViewModel(
                        categoryClickListener = this,
                        categoryModel = it,
                        expandable = useNestedNavigation
                    )
                }.toMutableList()
                // restore the order saved after drag n drop; only matched ids take a position
                jsonListOfSortedId.split(",")?.map {
                    // Example: saved "12,7" with models 7, 9 and 12 gives 12 sort order 0 and 7
                    // sort order 1. Entries matching no model are skipped without using up an
                    // index, and model 9 keeps its own sort order.
                    it.toSafeInt().toLong()
                }?.run {
                    var index = 0
                    this.forEach { id ->
                        categoryViewModelList.find { it.getCategoryModel().categoryId == id }?.let {
                            it.setSortOrder(index)
                            index++
                        }
                    }
                }

                // get drawable

                val drawable = ContextCompat.getDrawable(context, R.drawable.anim_loading)
                (drawable as? Animatable)?.run {
                    // One loading drawable is shared as the placeholder for every row. Stopping
                    // and then starting it restarts its animation.
                    stop()
                    start()
                }

                // sortedBy is stable, so models with equal sort orders keep the order the list
                // arrived in.
                val categoryViewModelListFinal =
                    categoryViewModelList.sortedBy { it.getSortOrder() }.toMutableList()
                LastAdapter(categoryViewModelListFinal, BR.viewModel, true)
                    .map<CategoryHeaderViewModel>(R.layout.item_row_category_header)
                    .into(binding.recyclerView)
                    .handler(object : TypeHandler {
                        // The handler returns the same row type for every item and adds the Glide
                        // image binding on bind.
                        override fun getItemType(item: Any, position: Int): AbsType<*> =
                            Type<ItemRowCategoryHeaderBinding>(R.layout.item_row_category_header)
                                .onBind {
                                    // The value from getCategoryTitle is loaded with Glide into
                                    // the row image. The same string is used as the cache
                                    // signature, so a cached result is keyed by that value.
                                    it.binding.viewModel?.getCategoryTitle()?.let { imageUrl ->
                                        Glide.with(this@CategoryFragment)
                                            .load(imageUrl)
                                            .signature(StringSignature(imageUrl))
                                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                            .error(R.drawable.ic_placeholder)
                                            .placeholder(drawable)
                                            .into(it.binding.imageView)
                                    }
                                }
                                .onClick { }
                    })
            }
        }

        // itemCount follows the list passed in, not the reordered copy. The scroll listener is
        // attached again on every render, including in-place rebinds.
        categories?.let { scrollDelegate.itemCount = it.size }
        scrollDelegate.attachScrollListener()
    }

    /**
     * Used to notify category click event
     */
    override fun onCategoryClick(categoryModel: CategoryModel) {
        // There are three cases. With children and nested navigation off, a new CategoryFragment
        // is shown on the back stack with the clicked model and the hierarchy. With children and
        // nested navigation on, this list is rebound in place. With no children, the product list
        // opens.
        if (!categoryModel.childCategories.isNullOrEmpty() && !useNestedNavigation)
            activity?.showFragment(
                containerId,
                newInstance(Bundle().apply {
                    putParcelable(
                        "intent_object_category_to_pass",
                        categoryModel
                    )
                    putParcelableArrayList(
                        "intent_object_category",
                        categoryList
                    )
                }, titleSetterFun),
                addToBackStack = true
            )
        else if (!categoryModel.childCategories.isNullOrEmpty() && useNestedNavigation) {
            // Replacing passedCategory moves the saved-order key to the new parent. No back stack
            // entry is added and the title is not changed.
            passedCategory = categoryModel
            setCategoryAdapter(categoryModel.childCategories)
        } else
            openProductList(categoryModel)
    }

    /**
     * Used to open product list
     */
    private fun openProductList(model: CategoryModel) {
        activity?.showFragment(containerId, ProductListFragment.newInstance(Bundle().apply {
            // The request is null when apiParam is null or parseProperties yields null.
            putParcelable(
                "productListRequest",
                model.apiParam?.parseProperties()?.let {
                    ProductListRequest(
                        filterCriteria = it
                    )
                }
            )
            putParcelableArrayList(
                "intent_object_category",
                categoryList
            )
            putString("productListTitle", model.categoryName)
        }, titleSetterFun), addToBackStack = true)
    }

    /**
     * Used to load categories
     */
    private fun loadCategories(id: Int) {
        // The empty view is hidden and the error binding refreshed before loading, so a previous
        // message does not linger.
        empty.visible(false)
        errorViewModel.notifyChange()
        // When offline, no request is made and the no-internet message is shown instead.
        if (context?.isNetworkAvailable() == true) {
            // The fragment is the lifecycle owner, so updates stop when it is destroyed. Each call
            // registers a new observer on the returned LiveData.
            categoryApi.getCategories(id)
                .observe(this, Observer { response ->
                    when (response) {
                        is ApiResponse.Loading -> showProgress()
                        is ApiResponse.Success<*> -> {
                            // the first item is the root category
                            val data = response.data as ArrayList<CategoryModel>?
                            if (data != null && data.isNotEmpty())
                                // Only the children of the first returned element are shown; the
                                // rest of the response is ignored.
                                showCategoryList(data[0].childCategories)
                            else
                                showErrorMessage("No data found!")
                        }
                        is ApiResponse.ApiError -> showError(response.throwable)
                        is ApiResponse.NoInternet -> showError(errorMessage = getString(R.string.msg_no_internet))
                        is ApiResponse.ServerBusyError -> context.showServerBusyError(response.throwable)
                        is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
                        is ApiResponse.ConnectionError -> showError(errorMessage = response.error)
                    }
                })
        } else
            showErrorMessage(getString(R.string.msg_no_internet))
    }

    /**
     * Used to show error message
     */
    private fun showErrorMessage(message: String) {
        // The error state hides both the progress view and the list, and shows the empty view with
        // the new message.
        progress.visible(false)
        recyclerView.visible(false)
        empty.visible(true)
        errorViewModel.message = message
        errorViewModel.notifyChange()
    }

    /**
     * Used to show progress
     */
    private fun showProgress() {
        progress.visible(true)
    }

    /**
     * Used to display category list
     */
    private fun showCategoryList(list: ArrayList<CategoryModel>?) {
        progress.visible(false)
        recyclerView.visible(true)
        // categoryList is set before rendering so that later clicks forward the fetched hierarchy.
        categoryList = list
        setCategoryAdapter(list)
    }

    /**
     * Used to display error
     */
    private fun showError(throwable: Throwable? = null, errorMessage: String = "") {
        // A throwable's own message is preferred, with a generic server error text used when it
        // has none.
        if (throwable != null)
            showSnackbar(throwable.message ?: getString(R.string.msg_server_error))
        else
            showSnackbar(errorMessage)
    }

    /**
     * Used to display snack bar
     */
    private fun showSnackbar(s: String) {
        // The snackbar is anchored on the progress view after hiding it.
        progress.visible(false)
        progress.showSnackbar(s)
    }

    companion object {

        /**
         * The parent category id is appended to this prefix, giving one saved order per parent.
         */
        private const val KEY_FOR_SORTED_IDS_STRING = "list_of_sorted_data_ids_category"

        /**
         * Used for creating instance of this fragment
         */
        fun newInstance(
            bundle: Bundle,
            titleSetterFun: (String?) -> Unit
        ): CategoryFragment {
            val categoryFragment = CategoryFragment()
            // titleSetterFun is set on the instance, not in the bundle. A fragment recreated by
            // the system therefore falls back to the no-op default.
            categoryFragment.titleSetterFun = titleSetterFun
            categoryFragment.arguments = bundle
            return categoryFragment
        }

    }

    /**
     * List used to store category hierarchy list
     */
    private var categoryList: ArrayList<CategoryModel>? = null

    override fun onIdsChanged(arrayListIds: List<CategoryHeaderViewModel>) {
        // The ids are written in their displayed order under the same key setCategoryAdapter
        // reads. For example, rows 12 then 7 are saved as "12,7".
        PreferenceUtils.putValues(
            sharedPrefs,
            KEY_FOR_SORTED_IDS_STRING + passedCategory?.categoryId,

            arrayListIds.map { it.getCategoryModel().categoryId }.joinToString(",")
        )

    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
