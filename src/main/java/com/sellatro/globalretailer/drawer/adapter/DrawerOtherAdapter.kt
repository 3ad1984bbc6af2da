/*
 * Binds a list of drawer entries into RecyclerView rows, one data-bound row per element, with each
 * row's view model wired back to the hosting activity for context and click callbacks. The adapter
 * keeps the passed list itself and reads its size and elements on every call.
 */
package com.sellatro.globalretailer.drawer.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowOtherDrawerListBinding
import com.sellatro.globalretailer.drawer.model.DrawerListModel
import com.sellatro.globalretailer.drawer.viewmodel.DrawerListViewModel
import com.sellatro.globalretailer.home.HomeActivity

import java.util.ArrayList

class DrawerOtherAdapter(
    private val drawerListModelArrayList: ArrayList<DrawerListModel>,
    val activity: HomeActivity
) : RecyclerView.Adapter<DrawerOtherAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup?, i: Int): ViewHolder {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        val binding: ItemRowOtherDrawerListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup?.context), R.layout.item_row_other_drawer_list, viewGroup, false
        )
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, i: Int) {
        val item = drawerListModelArrayList[i]
        viewHolder?.bindData(item)
    }

    override fun getItemCount(): Int {
        return drawerListModelArrayList.size
    }

    inner class ViewHolder(private val binding: ItemRowOtherDrawerListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(drawerListModel: DrawerListModel) {
            // A fresh view model is made on every bind; the activity must implement both listener
            // interfaces, or these casts throw ClassCastException.
            val drawerListViewModel = DrawerListViewModel(drawerListModel, activity as Context,
                activity as DrawerListViewModel.DrawerRowClickListener,
                activity as DrawerListViewModel.DrawerRowClickPlusListener)
            binding.viewModel = drawerListViewModel
            binding.root.setOnClickListener {
            }
        }
    }
}
