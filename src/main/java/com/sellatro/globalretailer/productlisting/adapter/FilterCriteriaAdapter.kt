/*
 * Lists filter groups as text labels and tracks the active group through each FilterOption's
 * isSelected flag. Binding shows groupNameDisplay and enables the label only for selected options.
 * Tapping an unselected row selects every option in that row's group and clears all the others. It
 * then tells the FilterCriteriaSelectListener which option was picked and rebinds the whole list.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowFilterCriteriaBinding
import com.sellatro.globalretailer.productlisting.FilterCriteriaSelectListener
import com.sellatro.globalretailer.productlisting.models.FilterOption

import java.util.ArrayList

class FilterCriteriaAdapter(context:Context, val filterList:ArrayList<FilterOption>, val criteriaSelectListener: FilterCriteriaSelectListener): RecyclerView.Adapter<FilterCriteriaAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    fun inflateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RowFilterCriteriaBinding>(inflater, R.layout.row_filter_criteria, parent, false)
        return ViewHolder(binding)
    }

    fun bind(holder: ViewHolder?, position: Int) {
        holder?.bind(filterList.get(position))
        holder?.itemView?.tag = position
        holder?.itemView?.setOnClickListener { v->
            val position = v.tag as Int
            // Tapping a row that is already selected does nothing: the listener is not called and
            // nothing is refreshed.
            if(!filterList.get(position).isSelected) {
                for(option in filterList) {
                    // Options are matched by groupName, not by index: if rows 0 and 2 share a
                    // groupName, tapping row 0 selects both of them.
                    option.isSelected =  option.groupName == filterList.get(position).groupName
                }
                criteriaSelectListener.onCriteriaSelected(filterList.get(position))
                // Any row's flag may have changed, so every row is rebound, not just the tapped
                // one.
                notifyDataSetChanged() }
        }
    }

    class ViewHolder(private val binding: RowFilterCriteriaBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(filterOption:FilterOption){
            binding.label.text = filterOption.groupNameDisplay
            binding.label.isEnabled = filterOption.isSelected
        }
    }
}
