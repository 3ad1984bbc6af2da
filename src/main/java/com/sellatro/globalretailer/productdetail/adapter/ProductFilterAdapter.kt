/*
 * Shows filter rows with a single selection and reports a newly chosen filter through
 * ProductFilterInterface. At bind time the row position is stored in the view tag. The click
 * handler reads it back, updates isSelected across the list and redraws every row.
 */
package com.sellatro.globalretailer.productdetail.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowSimilarFilterBinding
import com.sellatro.globalretailer.productdetail.ProductFilterInterface
import com.sellatro.globalretailer.productdetail.models.ProductFilter
import com.sellatro.globalretailer.productdetail.viewmodel.ProductFilterViewModel

class ProductFilterAdapter(context: Context, private val filterList: ArrayList<ProductFilter>,private val filterInterface: ProductFilterInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater:LayoutInflater
    init {
        inflater=LayoutInflater.from(context) as LayoutInflater

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        bindHolder(holder as ViewHolder?, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
       return createHolder(parent,viewType)
    }

    fun createHolder(p: ViewGroup?, vt: Int): ViewHolder {

        val binding: RowSimilarFilterBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_similar_filter, p, false)

        val vm = ViewHolder(binding)

        return vm
    }

    override fun getItemCount(): Int {
       return filterList.size
    }

    fun bindHolder(h: ViewHolder?, pos: Int) {

        // A null similarBy shows as an empty label.
        val model=ProductFilterViewModel(filterList[pos].similarBy ?: "",filterList[pos].isSelected)
        h?.bind(model)

        // The listener reads the position back from this tag on each tap.
        h?.itemView?.tag=pos

        h?.itemView?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val position=v?.tag as Int
                val item=filterList[position]
                // Tapping the already selected filter skips the callback and changes no flag,
                // though the list is still redrawn.
                if(!item.isSelected){
                    // The callback runs before the flags change, so code reading filterList inside
                    // it still sees the old selection.
                    filterInterface.onFilterSelected(item)
                    for(filter in filterList){
                        // Every filter that shares the tapped id becomes selected and all others
                        // are cleared. For example, ids 1, 2, 3 with 1 selected, and a tap on id
                        // 3, give false, false, true.
                        filter.isSelected=filter.id==item!!.id
                    }
                }
               notifyDataSetChanged()
            }
        })


    }

    class ViewHolder(private val binding: RowSimilarFilterBinding) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(model: ProductFilterViewModel) {
            binding.viewModel =model
        }
    }
}
