/*
 * Lists filter options as checkbox rows and keeps their checked state in the options list it was
 * given. Each bind wraps one Option's name and isChecked flag in a new RowCheckBox for the
 * binding. A click toggles that option. When isSingleSelect is true, it first unchecks every other
 * checked option, so at most one stays checked. In multi-select mode only the tapped row changes.
 * Each row that changes is rebound on its own through notifyItemChanged.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.celites.kutils.LogUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowFilterCheckboxBinding
import com.sellatro.globalretailer.productlisting.models.Option
import com.sellatro.globalretailer.productlisting.viewmodel.RowCheckBox

import java.util.ArrayList

class FilterSelectionAdapter(context: Context, val options:ArrayList<Option>, val isSingleSelect: Boolean) :RecyclerView.Adapter<FilterSelectionAdapter.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        bind(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun bind(holder: ViewHolder?, position: Int) {
        val viewModel = RowCheckBox()
        viewModel.label = options.get(position).optionName
        viewModel.checked = options.get(position).isChecked
        holder?.bind(viewModel)
        // The tag carries the bound position into the click handler, which reads the tag rather
        // than the bind-time parameter.
        holder?.itemView?.tag = position
        holder?.itemView?.setOnClickListener { v->
            val position = v.tag as Int
            if(isSingleSelect){
                // Example: with rows 1 and 3 checked and row 3 tapped, row 1 is unchecked and
                // refreshed, then row 3 flips off and none stay checked. Tapping row 2 instead
                // leaves only row 2 checked.
                for((i, option) in options.withIndex()){
                    if(option.isChecked && i!=position){
                        option.isChecked = false
                        notifyItemChanged(i)
                    }
                }
                LogUtils.b(this, "before=${options.get(position).isChecked}")
                options.get(position).isChecked = !options.get(position).isChecked
                notifyItemChanged(position)
                LogUtils.b(this, "after=${options.get(position).isChecked}")
            }else if(!isSingleSelect){
                options.get(position).isChecked = !options.get(position).isChecked
                notifyItemChanged(position)
            }

        }
    }

    fun inflateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RowFilterCheckboxBinding>(inflater, R.layout.row_filter_checkbox, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    class ViewHolder(private val binding:RowFilterCheckboxBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(viewModel: RowCheckBox){
            binding.viewModel = viewModel
        }
    }
}
