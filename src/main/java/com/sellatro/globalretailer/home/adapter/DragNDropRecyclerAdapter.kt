/*
 * A generic RecyclerView adapter over a caller-owned mutable list that binds each row through a
 * data-binding layout and a RecyclerCallback. A long press on a row asks the OnStartDragListener
 * to begin a drag. The ItemTouchHelperAdapter callbacks then swap or remove entries in that same
 * list and notify the RecyclerView. The OnIdsChangedListener receives the list at construction and
 * after every move, but not after a dismissal. The inflater is only set when the adapter is
 * attached, so row creation depends on attachment happening first.
 */
package com.sellatro.globalretailer.home.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sellatro.globalretailer.commons.dragndrop.ItemTouchHelperAdapter
import com.sellatro.globalretailer.commons.dragndrop.ItemTouchHelperViewHolder
import com.sellatro.globalretailer.commons.dragndrop.OnIdsChangedListener
import com.sellatro.globalretailer.commons.dragndrop.OnStartDragListener
import com.sellatro.globalretailer.commons.dragndrop.RecyclerCallback

import java.util.Collections

/** Attempts to provide a generic approach to adapting [RecyclerView] data with Drag
 * and drop functionality.
 *
 * @param <VM> The [ViewDataBinding] of the row layout
 * @param <T>  The data type managed by the adapter
 */
class DragNDropRecyclerAdapter<VM : ViewDataBinding, T>(
        private val items: MutableList<T>,
        @param:LayoutRes private val layoutId: Int,
        bindingInterface: RecyclerCallback<VM, T>,
        _DragStartListener: OnStartDragListener,
        _ListChangedListener: OnIdsChangedListener<T>) : RecyclerView.Adapter<DragNDropRecyclerAdapter.RecyclerViewHolder>(), ItemTouchHelperAdapter {

    private var inflater: LayoutInflater? = null
    private val callback: RecyclerCallback<VM, T>
    lateinit var binding: VM
    val dragStartListener: OnStartDragListener?
    private val idsChangedListener: OnIdsChangedListener<T>?

    init {
        callback = bindingInterface
        dragStartListener = _DragStartListener
        idsChangedListener = _ListChangedListener
        // Reports the starting order before any row exists. The list reference is passed, so the
        // listener also sees later in-place changes.
        idsChangedListener?.onIdsChanged(items)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)

        inflater = LayoutInflater.from(recyclerView?.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // binding is overwritten by each newly created row. onBindViewHolder uses the binding
        // attached to the holder's view, not this field.
        binding = DataBindingUtil.inflate<VM>(inflater, layoutId, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // The binding is looked up from the holder's view, which onCreateViewHolder inflated
        // through DataBindingUtil, so it is present there.
        callback.onBind(DataBindingUtil.getBinding<VM>(holder.itemView)!!, items[position])
        // The listener is replaced on every bind so that it captures the current holder. Returning
        // false leaves the long click unconsumed.
        holder.itemView.setOnLongClickListener { dragStartListener?.onStartDrag(holder);return@setOnLongClickListener false }
    }

    /**
     * Swapping the two positions keeps the list in step with the rows, so moving 0 to 1 turns [A,
     * B, C] into [B, A, C]. Returning true tells the touch helper that the move was accepted.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition, toPosition)
        idsChangedListener?.onIdsChanged(items)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * The item is removed from the shared list, but idsChangedListener is not told.
     */
    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * While a row is held for a drag or swipe it turns light gray, and it returns to colour 0,
     * fully transparent, when released.
     */
    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(0)
        }
    }
}
