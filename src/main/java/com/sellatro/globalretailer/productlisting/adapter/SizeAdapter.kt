/*
 * Binds the first few SizeList entries into rows built from RowSizeViewModel, with no click
 * handling. sizeCount comes from the caller and is separate from the list's size.
 */
package com.sellatro.globalretailer.productlisting.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.models.SizeList
import com.sellatro.globalretailer.databinding.RowProductListSizeBinding
import com.sellatro.globalretailer.productlisting.viewmodel.RowSizeViewModel

class SizeAdapter(context: Context,
                  private val sizeList: ArrayList<SizeList>,
                  private val sizeCount: Int) :
        RecyclerView.Adapter<SizeAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    override fun onBindViewHolder(holder: ViewHolder?, i: Int) {
        // A null value shows as an empty string. The second argument is false only for the first
        // row. The last argument is true only at index sizeCount - 1, so with sizeCount above 5 no
        // shown row gets it.
        val model = RowSizeViewModel(sizeList[i].value ?: "", i != 0, sizeList[i].isSelected, i == sizeCount - 1)
        holder?.bind(model)

    }

    override fun onCreateViewHolder(group: ViewGroup?, i: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RowProductListSizeBinding>(inflater, R.layout.row_product_list_size, group, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        //show only 5 sizes.
        return if (sizeList.size <= 5) sizeList.size else 5
    }

    class ViewHolder(private val binding: RowProductListSizeBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(viewModel: RowSizeViewModel) {
            binding.viewModel = viewModel
        }
    }


}
