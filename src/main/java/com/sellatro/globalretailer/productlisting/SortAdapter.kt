/*
 * Adapter for the sort options inside a popup. createSortViewHolder inflates a data-bound row, and
 * ViewHolder.bind writes the option name, in bold when the option is selected. Tapping a row
 * passes that SortModel to the SortClickListener and then dismisses the popup it was given, so the
 * popup closes after every choice. sortList is read directly, so getItemCount and each click
 * reflect its current contents.
 */
package com.sellatro.globalretailer.productlisting

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowSortItemBinding
import com.sellatro.globalretailer.productlisting.models.SortModel

import java.util.ArrayList

class SortAdapter(context: Context,
                  val popupWindow: PopupWindow,
                  val sortList: ArrayList<SortModel>,
                  val sortClickListener: SortClickListener) : RecyclerView.Adapter<SortAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        bindSortItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return createSortViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return sortList.size
    }

    private fun createSortViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val itemBinding = DataBindingUtil.inflate<RowSortItemBinding>(inflater, R.layout.row_sort_item, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * A null holder is left untouched, so neither bind nor the click listener runs for it.
     */
    private fun bindSortItem(holder: ViewHolder?, position: Int) {
        if (holder != null) {
            holder.bind(sortList[position])
        }
        // The click captures the position from bind time, so sortList must not change without the
        // adapter rebinding, or the wrong option would be reported.
        holder?.itemView?.setOnClickListener { _ ->
            sortClickListener.onSortSelected(sortList[position])
            // Dismissed after the listener runs, so the listener sees the choice while the popup
            // is still open.
            popupWindow.dismiss()
        }
    }

    class ViewHolder(private val binding: RowSortItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sortModel: SortModel) {
            binding.sortText.text = sortModel.name
            // Only the selected option shows in bold; the others are reset to normal, because
            // recycled rows keep the previous typeface.
            if(sortModel.isSelected)
                binding.sortText.setTypeface(null,Typeface.BOLD)
            else
                binding.sortText.setTypeface(null,Typeface.NORMAL)
        }
    }
}
