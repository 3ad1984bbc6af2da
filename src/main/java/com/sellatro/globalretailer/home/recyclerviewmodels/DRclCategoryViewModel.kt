/*
 * Groupie row that lays a home group's items out in a grid and lets the user reorder them by drag
 * and drop. The column count comes from verticalCount. bind restores a saved order from
 * SharedPreferences, builds a DragNDropRecyclerAdapter and attaches an ItemTouchHelper. This
 * object is passed to the adapter as both the ids-changed and the start-drag listener, so each
 * reorder comes back to onIdsChanged. onIdsChanged saves the new order under the same key that
 * bind reads.
 */
package com.sellatro.globalretailer.home.recyclerviewmodels

import android.content.Context
import android.content.SharedPreferences
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.bumptech.glide.RequestManager
import com.celites.kutils.PreferenceUtils
import com.celites.kutils.TextUtils
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.dragndrop.OnIdsChangedListener
import com.sellatro.globalretailer.commons.dragndrop.OnStartDragListener
import com.sellatro.globalretailer.commons.dragndrop.RecyclerCallback
import com.sellatro.globalretailer.commons.dragndrop.SimpleItemTouchHelperCallback
import com.sellatro.globalretailer.databinding.HomeGrpRowChildCategoriesBinding
import com.sellatro.globalretailer.databinding.HomeRowCategoriesDynamicBinding
import com.sellatro.globalretailer.home.adapter.DragNDropRecyclerAdapter
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel
import com.sellatro.globalretailer.splash.models.HomeMainModel

class DRclCategoryViewModel(private val context: Context,
                            var dynamicHomeClickListener: DynamicHomeClickListener,
                            private var sharedPreferences: SharedPreferences,
                            private val homeMainModel: HomeMainModel,
                            private val requestManager: RequestManager) : Item<HomeGrpRowChildCategoriesBinding>(),OnIdsChangedListener<GroupItemViewModel>, OnStartDragListener {
    private var spanCount:Int = 0

    /**
     * Set only in bind; calling onStartDrag before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper


    override fun getLayout() = R.layout.home_grp_row_child_categories

    override fun bind(viewBinding: HomeGrpRowChildCategoriesBinding, position: Int) {
        spanCount = homeMainModel.verticalCount
        val rootView = viewBinding.root
        rootView.tag = homeMainModel.groupName
        val layoutManager = GridLayoutManager(rootView.context, spanCount)

        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = layoutManager
        val listData = homeMainModel.groupData

        // The saved order is kept per group under key:<homeGroupId>; with nothing saved, the given
        // default is returned.
        val jsonListOfSortedId = sharedPreferences.getString("key:${homeMainModel.homeGroupId}","")

        val viewModelSet = listData.map { GroupItemViewModel(it,requestManager).apply {
            displayIndex = spanCount
        } }.toMutableList()

        // Only ids that still match an item advance the sort position
        var sortIndex = 0
        // Example: the saved ids are 7 then 3, and groupData holds 3, 5 and 7. Item 7 gets
        // sortOrder 0 and item 3 gets 1; a saved id with no matching item is skipped.
        TextUtils.a(jsonListOfSortedId, ",")?.map { str -> TextUtils.c(str) }?.forEach { id ->
            viewModelSet.firstOrNull { it.groupItemModel.homeDataId == id }?.let { viewModel ->
                viewModel.sortOrder = sortIndex
                sortIndex++
            }
        }

        // sortedBy is stable, so items that share a sortOrder keep their groupData order.
        val sortedList = viewModelSet.sortedBy { it.sortOrder }.toMutableList()

        val adapter = DragNDropRecyclerAdapter(sortedList, R.layout.home_row_categories_dynamic, object : RecyclerCallback<HomeRowCategoriesDynamicBinding, GroupItemViewModel> {
            override fun onBind(binder: HomeRowCategoriesDynamicBinding, model: GroupItemViewModel) {
                binder.viewModel = model
                binder.listener = dynamicHomeClickListener
            }
        },this,this)

        recyclerView.adapter = adapter
        mItemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(adapter))
        mItemTouchHelper.attachToRecyclerView(recyclerView)

    }

    /**
     * The list arrives in its new order, so its homeDataIds, joined with commas, become the order
     * the next bind restores.
     */
    override fun onIdsChanged(arrayListIds: List<GroupItemViewModel>) {
        PreferenceUtils.a(sharedPreferences,
                "key:${homeMainModel.homeGroupId}",
                arrayListIds.map { it.groupItemModel.homeDataId }.joinToString(",").removeSurrounding("[", "]"))

    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper?.startDrag(viewHolder)
    }

}
