/*
 * Shows a list of property name and value pairs, with one data-bound row per PropertyDetail.
 * RecyclerView's create and bind calls are forwarded to createHolder and bindHolder. Each bind
 * wraps the row's pair in a new InfoViewModel.
 */
package com.sellatro.globalretailer.productdetail.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowInfoPropertyBinding
import com.sellatro.globalretailer.productdetail.models.PropertyDetail
import com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel

/**
 * propertyList is kept by reference, so the owner's later changes appear only after a notify call.
 */
class InfoPropertyAdapter(context: Context, private val propertyList: ArrayList<PropertyDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val inflater:LayoutInflater
    init {
        inflater=LayoutInflater.from(context) as LayoutInflater
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder(holder as ViewHolder?, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
       return createHolder(parent,viewType)
    }

    override fun getItemCount(): Int {
       return propertyList.size
    }

    fun createHolder(p: ViewGroup?, vt: Int): ViewHolder {

        val binding: RowInfoPropertyBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_info_property, p, false)
        val vm = ViewHolder(binding)
        return vm
    }
    fun bindHolder(h: ViewHolder?, pos: Int) {
        h?.bind(InfoViewModel(propertyList[pos].propertyName,propertyList[pos].propertyValue))
    }


    class ViewHolder(private val binding: RowInfoPropertyBinding) : RecyclerView.ViewHolder(binding?.root) {
        fun bind(viewModel: InfoViewModel) {
            binding.viewModel = viewModel
        }
    }
}
