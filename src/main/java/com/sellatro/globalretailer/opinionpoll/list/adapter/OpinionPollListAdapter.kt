/*
 * Shows a fixed list of polls in a RecyclerView, inflating one data-bound row per item. Each bind
 * creates a fresh OpinionPollListViewModel for that position. The activity is passed to it twice,
 * and the activity also implements OnClickRowListener, which is how row taps reach onClickRow.
 */
package com.sellatro.globalretailer.opinionpoll.list.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowOpinionListBinding
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity
import com.sellatro.globalretailer.opinionpoll.list.model.OpinionPollListModel
import com.sellatro.globalretailer.opinionpoll.list.viewmodel.OpinionPollListViewModel

import java.util.ArrayList

/**
 * The list is kept by reference and never modified here, so getItemCount reflects its size each
 * time it is asked.
 */
class OpinionPollListAdapter(val activity: OpinionPollListActivity, private val opinionPollListModelArray: ArrayList<OpinionPollListModel>) : RecyclerView.Adapter<OpinionPollListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowOpinionListBinding>(LayoutInflater.from(activity), R.layout.item_row_opinion_list, parent, false)
        // This runs before any viewModel is assigned; bind sets it later for each position.
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        FiftyShadesOf.a(holder.itemView?.context).a(holder.itemView).b()
        val item = opinionPollListModelArray[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return opinionPollListModelArray.size
    }


    inner class ViewHolder(private val binding: ItemRowOpinionListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(opinionPollListModel: OpinionPollListModel) {
            // A new view model is built on every bind, so recycled rows never keep the previous
            // item's data.
            val viewModel = OpinionPollListViewModel(activity, opinionPollListModel, activity)
            binding.viewModel = viewModel
        }
    }
}
