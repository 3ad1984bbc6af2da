/*
 * Exposes a criteria model's entity type, suffixed with a colon, as a label, alongside its value.
 */
package com.sellatro.globalretailer.offers.viewmodels

import com.sellatro.globalretailer.offers.models.OfferEntityCriteriaModel

data class OfferEntityCriteriaViewModel(private val model: OfferEntityCriteriaModel) {

  val label = model.entityType + ":"

  val value = model.entityValue

}
