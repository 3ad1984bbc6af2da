/*
 * Shows a list of entity criteria in a RecyclerView. Each row is inflated from row_entity_offer
 * through data binding. On bind, the item at that position is wrapped in a new
 * OfferEntityCriteriaViewModel and set on the row's binding. The adapter keeps the list it was
 * given, so the row count follows that list's current size.
 */
package com.sellatro.globalretailer.offers.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowEntityOfferBinding
import com.sellatro.globalretailer.offers.models.OfferEntityCriteriaModel
import com.sellatro.globalretailer.offers.viewmodels.OfferEntityCriteriaViewModel

class EntityCriteriaAdapter(
    private val context: Context,
    private val entityCriteria: ArrayList<OfferEntityCriteriaModel>
) : RecyclerView.Adapter<EntityCriteriaAdapter.ViewHolder>() {

    /**
     * Delegates to inflateViewHolder; viewType is passed along but every row gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = inflateViewHolder(parent, viewType)

    override fun getItemCount() = entityCriteria.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(holder, position)

    /**
     * Looks up the model at the adapter position and hands it to the holder; position must lie in
     * 0 until entityCriteria.size.
     */
    fun bindItem(holder: ViewHolder, position: Int) {
        val model = entityCriteria[position]
        holder.bind(model)
    }

    fun inflateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val itemView: RowEntityOfferBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.row_entity_offer, parent, false
        )
        itemView.executePendingBindings()

        return ViewHolder(itemView)
    }

    inner class ViewHolder(
        private val binding: RowEntityOfferBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(offerEntityCriteriaModel: OfferEntityCriteriaModel) {
            val offerConditionViewModel = OfferEntityCriteriaViewModel(offerEntityCriteriaModel)
            // A fresh view model is built on every bind, so a recycled row never keeps the
            // previous item's wrapper.
            binding.offerEntityCriteriaViewModel = offerConditionViewModel
        }
    }
}
