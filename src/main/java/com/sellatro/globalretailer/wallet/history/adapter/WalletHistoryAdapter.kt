/*
 * Shows wallet history entries in a RecyclerView and loads more pages through an OnLoadMore
 * listener. While more pages may exist and a listener is set, one footer row follows the items,
 * and binding it asks the listener for the next page. The caller passes each fetched page to
 * addItems, which appends it and either rebinds the footer or, on a short or empty page, ends
 * paging and removes the footer.
 */
package com.sellatro.globalretailer.wallet.history.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowWalletHistoryListBinding
import com.sellatro.globalretailer.productlisting.OnLoadMore
import com.sellatro.globalretailer.wallet.history.model.WalletHistoryModel
import com.sellatro.globalretailer.wallet.history.viewmodel.WalletHistoryViewModel

class WalletHistoryAdapter(val context: Context,
                           val items: ArrayList<WalletHistoryModel>?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val normalViewType: Int = 1
    private val footerViewType: Int = 2
    private var page = 1
    /**
     * Elvis binds tighter than <, so a null list or one under 20 items starts with no footer.
     */
    private var endReached = items?.size?:0 < 20
    private var loadMoreListener: OnLoadMore? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createItemViewHolder, so this cast holds for both row kinds.
        val holder = viewHolder as ViewHolder
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun setOnLoadMore(listener: OnLoadMore?) {
        loadMoreListener = listener
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        if(getItemViewType(position) == footerViewType && !endReached){
            if(loadMoreListener != null){
                FiftyShadesOf.a(holder.itemView?.context).a(holder.itemView).a()
                // Page is bumped before the callback, so the first request asks for page 2; a
                // footer bind asks for the next page once the pages asked for have come.
                if (page <= (items?.size ?: 0) / 20) {
                    // With 20 items, page is 1 and 1 <= 1, so page 2 is requested; a rebind before
                    // it arrives finds 2 > 1 and sends nothing.
                    page++
                    loadMoreListener?.onLoadMore(page)
                }
            }
        } else {
            FiftyShadesOf.a(holder.itemView?.context).a(holder.itemView).b()
            holder.bind(items?.get(position))
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Footer and item rows use the same layout; viewType is not read.
        val binding = DataBindingUtil.inflate<ItemRowWalletHistoryListBinding>(
                LayoutInflater.from(context),
                R.layout.item_row_wallet_history_list,
                parent,
                false)
        binding.executePendingBindings()

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (endReached) (items?.size ?:0) else if (loadMoreListener != null) 1 + (items?.size ?:0) else  (items?.size ?:0)
    }

    override fun getItemViewType(position: Int): Int {
        // A null list never matches, so every row is then a normal one.
        return if (position == items?.size) footerViewType else normalViewType
    }

    fun addItems(newItems : ArrayList<WalletHistoryModel>?) {
        if (newItems != null) {
            if (!newItems.isEmpty()) {
                val oldCount = newItems.size
                items?.addAll(newItems)
                // itemCount now counts the footer, so 20 items plus a full page of 20 gives 41 -
                // 20 - 1 = 20, the first new index.
                notifyItemRangeInserted(itemCount - oldCount - 1, oldCount)

                // A short page is taken as the last one, so the footer slot is removed at once.
                if (newItems.size < 20) {
                    endReached = true
                    // With endReached set, itemCount no longer counts the footer and so equals its
                    // old position.
                    notifyItemRemoved(itemCount)
                } else
                    notifyItemChanged(itemCount - 1)
            } else {
                endReached = true
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * Inner, so bind can hand the adapter's context to a fresh view model on each bind.
     */
    inner class ViewHolder(private val binding: ItemRowWalletHistoryListBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WalletHistoryModel?) {
            val viewModel = WalletHistoryViewModel(context, item)
            binding.setViewModel(viewModel)
        }
    }
}
