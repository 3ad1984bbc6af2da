/*
 * Shows return rows in a RecyclerView one page at a time, with an extra trailing row that asks for
 * the next page. getItemCount adds one position past the data while more pages may exist and a
 * listener is set, and getItemViewType marks that position as load-more. When bindRow binds that
 * position it calls the listener and binds no row. appendRows adds the rows that arrive and sets
 * endReached when a page has fewer than 20 rows, which removes the trailing position. All
 * positions use the same row layout.
 */
package com.sellatro.globalretailer.orderreturns.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowReturnsItemBinding
import com.sellatro.globalretailer.orderreturns.model.ReturnRowModel
import com.sellatro.globalretailer.orderreturns.viewmodel.ReturnRowViewModel
import com.sellatro.globalretailer.productlisting.OnLoadMore

/**
 * returnRows is kept as the caller's list, not a copy, and appendRows adds each new page to it.
 */
class ReturnRowAdapter(context: Context, private val returnRows: MutableList<ReturnRowModel>, private var loadMoreListener: OnLoadMore?, private val requestManager: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val viewTypeItem = 1
	private val viewTypeLoadMore = 2
	// A first page with fewer than 20 rows means there is nothing more to load
	private var endReached = returnRows.size < 20
	private val layoutInflater = LayoutInflater.from(context) as LayoutInflater

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
		bindRow(holder as ViewHolder?, position)
	}

	override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
		return inflateViewHolder(parent, viewType)
	}

	fun setLoadMoreListener(listener: OnLoadMore?) {
		this.loadMoreListener = listener
	}

	/**
	 * At the load-more position, while more pages may exist, this calls onLoadMore(0) and returns
	 * before any view model is bound. Every other position binds returnRows[position]. For
	 * example, with 20 rows and a listener, position 20 requests the next page.
	 */
	fun bindRow(holder: ViewHolder?, position: Int) {
		val viewType = getItemViewType(position)
		if (viewType == viewTypeLoadMore) {
			if (!endReached) {
				FiftyShadesOf.a(holder?.itemView?.context).a(holder?.itemView).a()
				loadMoreListener?.onLoadMore(0)
				return
			}
		}
		FiftyShadesOf.a(holder?.itemView?.context).a(holder?.itemView).b()
		holder?.bind(ReturnRowViewModel(requestManager, returnRows[position]))
	}

	/**
	 * With 20 rows and a listener the count is 21. After endReached, or with no listener, it is
	 * exactly returnRows.size.
	 */
	override fun getItemCount(): Int {
		if (endReached) return returnRows.size
		return if (loadMoreListener == null) returnRows.size else returnRows.size + 1
	}

	fun inflateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
		val binding = DataBindingUtil.inflate<RowReturnsItemBinding>(layoutInflater, R.layout.row_returns_item, parent, false)
		return ViewHolder(binding)
	}

	override fun getItemViewType(position: Int): Int {
		return if (position == returnRows.size) viewTypeLoadMore else viewTypeItem
	}

	/**
	 * For example, 20 rows plus a full page of 20 gives 40 rows, endReached stays false, and the
	 * trailing position 40 is refreshed. A page of 5 gives 45 rows and sets endReached, and
	 * position 45 is removed.
	 */
	fun appendRows(list: List<ReturnRowModel>) {
		if (list.isNotEmpty()) {
			val rowsSize = list.size
			returnRows.addAll(list)
			notifyItemRangeInserted(itemCount - rowsSize - 1, rowsSize)
			if (list.size < 20) {
				endReached = true
				notifyItemRemoved(returnRows.size)
			} else {
				notifyItemChanged(itemCount - 1)
			}
		} else {
			endReached = true
			notifyItemRemoved(returnRows.size)
		}
	}

	class ViewHolder(private val binding: RowReturnsItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(viewModel: ReturnRowViewModel) {
			binding.viewModel = viewModel
		}
	}
}
