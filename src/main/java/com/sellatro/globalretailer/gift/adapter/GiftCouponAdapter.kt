/*
 * Shows gift coupon view models as single-choice rows in a RecyclerView. The adapter keeps the
 * chosen index, and on each bind it sets that row's view model selected flag from it. Tapping a
 * row's label stores its index, passes the item to onItemClick and redraws every row so the
 * earlier choice clears.
 */
package com.sellatro.globalretailer.gift.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowGiftCouponLoyaltyBinding
import com.sellatro.globalretailer.gift.viewmodel.GiftCouponViewModel

class GiftCouponAdapter(private val context: Context, private val arrayList: ArrayList<GiftCouponViewModel>,
                        var onItemClick: ((GiftCouponViewModel) -> Unit)) : RecyclerView.Adapter<GiftCouponAdapter.ViewHolder>() {

    /**
     * -1 means no row is chosen, so every row binds as unselected until the first tap.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = arrayList[position]
        holder.bindModel(item)
        // This runs after bindModel, so the row's view model is already set. It is written on
        // every bind, which also resets recycled rows that held a selected coupon.
        holder.binding.viewModel?.selected = position == selectedPosition
        holder.binding.label.setOnClickListener {
            selectedPosition = position
            onItemClick(arrayList[position])
            // A full refresh is needed because the previously chosen row must be rebound to
            // unselected as well.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RowGiftCouponLoyaltyBinding>(LayoutInflater.from(context), R.layout.row_gift_coupon_loyalty, parent, false)
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = arrayList.size

    inner class ViewHolder(val binding: RowGiftCouponLoyaltyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindModel(item: GiftCouponViewModel) {
            binding.viewModel = item
        }
    }
}
