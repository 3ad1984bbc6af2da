/*
 * Shows wallet purchase offers in a RecyclerView and loads them in pages of 20. While a load-more
 * listener is set and the end has not been reached, one extra loader row follows the items.
 * Binding that row asks the listener for the next page. The caller then hands the new models back
 * through appendModels, which grows the list and decides whether paging has ended. Each item row
 * binds a fresh WalletPurchaseViewModel with the activity as its click listener.
 */
package com.sellatro.globalretailer.wallet.purchase.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowWalletPurchaseListBinding
import com.sellatro.globalretailer.productlisting.OnLoadMore
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseActivity
import com.sellatro.globalretailer.wallet.purchase.model.WalletPurchaseModel
import com.sellatro.globalretailer.wallet.purchase.viewmodel.WalletPurchaseViewModel

class WalletPurchaseAdapter(val context: Context,
                            private val walletPurchaseModelArray: ArrayList<WalletPurchaseModel>,
                            val walletPurchaseActivity: WalletPurchaseActivity) : RecyclerView.Adapter<WalletPurchaseAdapter.ViewHolder>() {
    private var loadMoreListener: OnLoadMore? = null
    /**
     * A first list shorter than 20 means there is no further page, so no loader row is ever added;
     * for example, 12 initial items give endReached = true.
     */
    private var endReached = walletPurchaseModelArray.size < 20
    /**
     * Page 1 is the list the adapter was built with.
     */
    private var page = 1
    private val typeItem = 1
    private val typeLoading = 2

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            LayoutInflater.from(context).let {
                DataBindingUtil
                        .inflate<ItemRowWalletPurchaseListBinding>(it, R.layout.item_row_wallet_purchase_list, parent, false)
                        .apply {
                            this.executePendingBindings()
                        }.run {
                    ViewHolder(this)
                }
            }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // Only the loader row takes this branch, and only while paging is still open; it asks
            // for more only when a listener exists.
            getItemViewType(position) == typeLoading && !endReached -> {
                if (loadMoreListener != null) {
                    FiftyShadesOf.a(holder.itemView?.context).a(holder.itemView).a()
                    // The page is incremented before the call, so the first request asks for page
                    // 2, since page 1 is the initial list; a page not yet come is not asked past.
                    if (page <= walletPurchaseModelArray.size / 20) loadMoreListener?.onLoadMore(++page)
                }
            }
            else -> {
                FiftyShadesOf.a(holder.itemView?.context).a(holder.itemView).b()
                holder.bind(walletPurchaseModelArray[position])
            }
        }
    }

    /**
     * A loader slot is counted only when a listener is set and the end has not been reached; 20
     * items with a listener give 21.
     */
    override fun getItemCount(): Int =
            when {
                endReached -> walletPurchaseModelArray.size
                loadMoreListener == null -> walletPurchaseModelArray.size
                else -> walletPurchaseModelArray.size + 1
            }

    fun setLoadMoreListener(listener: OnLoadMore?) {
        this.loadMoreListener = listener
    }

    /**
     * Only the position just past the last model is the loader row; with 20 models, position 20 is
     * loading and 0 to 19 are items.
     */
    override fun getItemViewType(position: Int): Int =
            when (position) {
                walletPurchaseModelArray.size -> typeLoading
                else -> typeItem
            }

    /**
     * Expects the page that answered onLoadMore; an empty or short page ends paging.
     */
    fun appendModels(list: ArrayList<WalletPurchaseModel>) {
        when {
            list.isNotEmpty() -> {
                val size = list.size
                walletPurchaseModelArray.addAll(list)
                // With a listener set, itemCount already counts the loader row here, so the start
                // is the old model count; 20 old plus 20 new gives itemCount 41 and start 20.
                notifyItemRangeInserted(itemCount - size - 1, size)
                // A short page means the server has run out, so the loader row is removed at once.
                if (list.size < 20) {
                    endReached = true
                    // Once endReached is set, itemCount drops the loader, so it equals the
                    // loader's old position; 20 plus 5 items gives 25.
                    notifyItemRemoved(itemCount)
                } else {
                    // The loader row now sits after the new items and is refreshed so it binds
                    // again and can request the following page; with 40 models and 2 pages asked,
                    // the check 2 <= 2 lets page 3 be requested.
                    notifyItemChanged(itemCount - 1)
                }
            }
            else -> {
                endReached = true
                // An empty page ends paging the same way, removing the loader at position size.
                notifyItemRemoved(itemCount)
            }
        }
    }

    inner class ViewHolder(private val binding: ItemRowWalletPurchaseListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(walletPurchaseModel: WalletPurchaseModel) {
            // The activity serves as the view model's ClickListener, so a tap on a row reaches the
            // activity with that row's model.
            binding.viewModel = WalletPurchaseViewModel(context, walletPurchaseModel, walletPurchaseActivity)
        }
    }
}
