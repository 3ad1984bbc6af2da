/*
 * Lists poll options as text rows in a RecyclerView and records selection by toggling isChecked on
 * entries of the caller's optionModel list. A tap anywhere on a row toggles that option, first
 * unchecking every other checked option when isSingleSelect is true. Each changed index is passed
 * to notifyItemChanged, so that row rebinds with a new OpinionPollOptionExpressViewModel built
 * from the updated flag.
 */
package com.sellatro.globalretailer.opinionpoll.express.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.florent37.fiftyshadesof.FiftyShadesOf
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowTextOpinionBinding
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollOptionExpressModel
import com.sellatro.globalretailer.opinionpoll.express.viewmodel.OpinionPollOptionExpressViewModel

import java.util.ArrayList

class OPETextAdapter(val context: Context, val optionModel: ArrayList<OpinionPollOptionExpressModel>, private val isSingleSelect: Boolean, private val isSubmitted: Boolean) : RecyclerView.Adapter<OPETextAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OPETextAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowTextOpinionBinding>(LayoutInflater.from(context), R.layout.item_row_text_opinion, parent, false)
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OPETextAdapter.ViewHolder, position: Int) {

        FiftyShadesOf.a(holder.itemView?.context)
                .a(holder.itemView)
                .b()
        val item = optionModel[position]
        holder.bind(item)
        // Set on every bind because holders are recycled; a disabled row gets no taps, so
        // selections cannot change once isSubmitted is true.
        holder.itemView.isEnabled = !isSubmitted

        with(holder.itemView) {
            // The tag is refreshed on each bind and read at click time, so the listener acts on
            // the option this recycled view shows now, not the one it showed when first bound.
            tag = position
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val tag = (view?.tag as Int)
                    if (isSingleSelect) {
                        // Only one option may stay checked: clear every other checked option first
                        for ((index, optionModel) in optionModel.withIndex()) {
                            if (optionModel.isChecked && index != tag) {
                                optionModel.isChecked = false
                                notifyItemChanged(index)
                            }
                        }
                        // Toggling rather than setting lets a repeat tap clear the only selection:
                        // with option 1 checked, tapping 1 again leaves no option checked.
                        optionModel[tag].isChecked = !optionModel[tag].isChecked
                        notifyItemChanged(tag)
                    } else if (!isSingleSelect) {
                        optionModel[tag].isChecked = !optionModel[tag].isChecked
                        notifyItemChanged(tag)
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return optionModel.size
    }

    inner class ViewHolder(private val binding: ItemRowTextOpinionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: OpinionPollOptionExpressModel) {

            val viewModel = OpinionPollOptionExpressViewModel(context, model, model.isChecked)
            binding.viewModel = viewModel
        }
    }

}
