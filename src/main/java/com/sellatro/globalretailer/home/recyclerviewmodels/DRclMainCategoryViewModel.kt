/*
 * Shows one home group's items as a horizontal, drag-reorderable list inside a Groupie row. On
 * bind it reads a comma-joined id string stored under a per-group key, assigns ascending sortOrder
 * values to the matching items, and sorts by them. It then sets spacing, layout manager, adapter
 * and touch helper on the inner RecyclerView. The item is handed to the adapter as both listeners:
 * onStartDrag relies on the touch helper that bind creates, so bind must run first, and
 * onIdsChanged passes the new order, joined the same way under the same key, to `a`.
 */
package com.sellatro.globalretailer.home.recyclerviewmodels

import android.content.SharedPreferences
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.celites.kutils.a
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.GridItemDecoration
import com.sellatro.globalretailer.commons.dragndrop.OnIdsChangedListener
import com.sellatro.globalretailer.commons.dragndrop.OnStartDragListener
import com.sellatro.globalretailer.commons.dragndrop.RecyclerCallback
import com.sellatro.globalretailer.commons.dragndrop.SimpleItemTouchHelperCallback
import com.sellatro.globalretailer.databinding.HomeGrpRowChildRecyclerviewBinding
import com.sellatro.globalretailer.databinding.HomeRowCategoriesDynamicSmallBinding
import com.sellatro.globalretailer.home.adapter.DragNDropRecyclerAdapter
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel
import com.sellatro.globalretailer.splash.models.HomeMainModel

class DRclMainCategoryViewModel(var dynamicHomeClickListener: DynamicHomeClickListener,
                                private var sharedPreferences: SharedPreferences,
                                private val groupItemViewModelList: List<GroupItemViewModel>,
                                private val homeMainModel: HomeMainModel) : Item<HomeGrpRowChildRecyclerviewBinding>(), OnIdsChangedListener<GroupItemViewModel>, OnStartDragListener {

    /**
     * Assigned only in bind, so calling onStartDrag before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper

    override fun bind(viewBinding: HomeGrpRowChildRecyclerviewBinding, position: Int) {
        viewBinding.root.tag = homeMainModel.groupName
        val context = viewBinding.root.context

        // re-arrange if required
        val key = "key:${homeMainModel.homeGroupId}"
        // The key is "key:" plus the group id, matching the one onIdsChanged writes; a missing
        // entry yields the empty-string default.
        val jsonListOfSortedId = sharedPreferences.getString(key, "")
        // Each entry is converted with toInt, so a non-numeric entry throws NumberFormatException
        // here.
        val ids = jsonListOfSortedId.a(",")
                ?.map { it.toInt() }

        ids?.let {
            // Positions are counted only for ids that match an item, so unknown ids leave no gaps:
            // for ids 9, 7, 3 with no item 9, item 7 gets 0 and item 3 gets 1.
            var start = 0
            for (id in it) {
                groupItemViewModelList.find { it.groupItemModel.homeDataId == id }?.let {
                    it.sortOrder = start
                    start++
                }
            }
        }
        // Items without a saved position keep their current sortOrder, which defaults to
        // Integer.MAX_VALUE, so they sort after saved ones; sortedBy is stable, so ties keep list
        // order. The sortOrder change is made on the shared view models and carries over to later
        // binds.
        val sortedItems = groupItemViewModelList.sortedBy { it.sortOrder }.toMutableList()

        // A verticalCount of 0 makes the column count equal the item count, e.g. 5 items give 5.
        val expectedColumnCount = if (homeMainModel.verticalCount == 0) sortedItems.size else  homeMainModel.verticalCount
        val spacing = context.resources.getDimensionPixelSize(R.dimen.itemspacing_general)

        val gridItemDecoration = GridItemDecoration(spacing, expectedColumnCount, true)
        with(viewBinding.recyclerView) {
            // The spacing an earlier bind added is removed before this one is added so that
            // rebinding a recycled row does not add it twice.
            (0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<GridItemDecoration>().forEach { removeItemDecoration(it) }
            addItemDecoration(gridItemDecoration)

            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // The adapter receives the sorted mutable list and this item twice, once as the
            // ids-changed listener and once as the start-drag listener.
            val recyclerViewAdapter = DragNDropRecyclerAdapter(sortedItems, R.layout.home_row_categories_dynamic_small,
                      object : RecyclerCallback<HomeRowCategoriesDynamicSmallBinding, GroupItemViewModel> {
                          override fun onBind(binder: HomeRowCategoriesDynamicSmallBinding, model: GroupItemViewModel) {
                              binder.viewModel = model
                              binder.listener = dynamicHomeClickListener
                          }
                      }, this@DRclMainCategoryViewModel, this@DRclMainCategoryViewModel)
            adapter = recyclerViewAdapter

            val callback = SimpleItemTouchHelperCallback(recyclerViewAdapter)
            // A new helper is created on each bind, and onStartDrag uses whichever helper the
            // latest bind stored.
            mItemTouchHelper = ItemTouchHelper(callback)
            mItemTouchHelper.attachToRecyclerView(this)
        }

    }

    override fun getLayout() = R.layout.home_grp_row_child_recyclerview

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }

    /**
     * The list order becomes the id string, e.g. items with ids 7, 3, 9 give "7,3,9", which bind
     * reads back through the same key.
     */
    override fun onIdsChanged(arrayListIds: List<GroupItemViewModel>) {
        val key = "key:${homeMainModel.homeGroupId}"
        val idString = arrayListIds.map { it.groupItemModel.homeDataId  }.joinToString(",")
        sharedPreferences.a(key, idString)
    }

}
