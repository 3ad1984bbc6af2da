/*
 * Shows poll options as a RecyclerView list of image rows, each with a checkbox, and keeps
 * selection in the isChecked flag of each entry in the caller's optionModel list. Binding builds a
 * fresh OpinionPollOptionExpressViewModel from the option, so every selection change is written to
 * the model first and then shown by notifyItemChanged, which rebinds the row. A checkbox tap
 * toggles selection under single- or multi-select rules, while a tap elsewhere on the row goes to
 * the OnImageClick callback. When isSubmitted is true, the row and its checkbox are both disabled.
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
import com.sellatro.globalretailer.databinding.ItemRowImageOpinionBinding
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollOptionExpressModel
import com.sellatro.globalretailer.opinionpoll.express.viewmodel.OpinionPollOptionExpressViewModel

import java.util.ArrayList

class OPEImageAdapter(val context: Context, val optionModel: ArrayList<OpinionPollOptionExpressModel>, private val isSingleSelect: Boolean, private val onImageClick: OnImageClick, private val isSubmitted: Boolean) : RecyclerView.Adapter<OPEImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowImageOpinionBinding>(LayoutInflater.from(context), R.layout.item_row_image_opinion, parent, false)
        binding.executePendingBindings()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        FiftyShadesOf.a(holder.itemView?.context)
                .a(holder.itemView)
                .b()
        val item = optionModel[position]
        holder.bind(item)
        // Set on every bind because holders are recycled; a disabled view gets no clicks, so
        // neither listener fires after submission.
        holder.itemView.isEnabled = !isSubmitted
        holder.binding.checkBox.isEnabled = !isSubmitted

        with(holder.binding.checkBox) {
            // The position is kept in the tag and read back at click time, so the listener acts on
            // whichever option this recycled view shows now.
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
                        // Toggling after the loop lets a second tap clear the choice: with option
                        // 0 checked, tapping 2 unchecks 0 and checks 2, and tapping 2 again leaves
                        // nothing checked.
                        optionModel[tag].isChecked = !optionModel[tag].isChecked
                        notifyItemChanged(tag)
                    } else if (!isSingleSelect) {
                        optionModel[tag].isChecked = !optionModel[tag].isChecked
                        notifyItemChanged(tag)
                    }
                }
            })
        }

        with(holder.itemView) {
            tag = position
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val tag = (v?.tag as Int)
                    onImageClick.onImageClick(optionModel[tag], tag)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return optionModel.size
    }

    inner class ViewHolder(val binding: ItemRowImageOpinionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: OpinionPollOptionExpressModel) {

            val viewModel = OpinionPollOptionExpressViewModel(context, model, model.isChecked)
            binding.viewModel = viewModel
        }
    }

    interface OnImageClick {

        fun onImageClick(model: OpinionPollOptionExpressModel, position: Int)
    }
}
