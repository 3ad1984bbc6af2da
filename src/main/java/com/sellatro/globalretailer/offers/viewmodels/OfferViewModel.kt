/*
 * Adapts one offer model for a list row. It offers display fields, a formatted expiry date and
 * time window, and a bulleted description of buy-quantity criteria. Its click listeners hand the
 * model back to callbacks supplied by the caller. The stable id defaults to the offer id, so the
 * list adapter can match rows across updates.
 */
package com.sellatro.globalretailer.offers.viewmodels

import android.view.View
import com.bumptech.glide.RequestManager
import com.celites.kutils.TextUtils
import com.github.nitrico.lastadapter.StableId
import com.sellatro.globalretailer.commons.extensions.formatDaysLabel
import com.sellatro.globalretailer.commons.extensions.reformatDate
import com.sellatro.globalretailer.offers.models.OfferModel

class OfferViewModel(
        private val offerModel: OfferModel,
        val requestManager: RequestManager,
        onDetailClicked: (OfferModel) -> Unit = {},
        onOfferClicked: (OfferModel) -> Unit = {},
        override val stableId: Long = offerModel.offerId
) : StableId {
  fun getOfferModel(): OfferModel = offerModel

  val title = offerModel.offerBanner

  val subtitle = offerModel.offerBanner

  val imageUrl = offerModel.offerTitle

  val thumbnailUrl = offerModel.offerCode

  val category = offerModel.offerDesc

  val discountText = offerModel.weekDays.formatDaysLabel()

  // The end date "1900-01-01T00:00:00" yields an empty string; any other end date is reformatted
  // to day, short month name and year.
  val expiryDate = if (offerModel.endDate == "1900-01-01T00:00:00") ""
          else offerModel.endDate.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")

  // Recomputed on every read. A time of "00:00:00" counts as unset and is left out, so start
  // 09:30:00 with end 18:00:00 gives "09:30 AM To 06:00 PM", while only an end time gives just
  // "06:00 PM".
  val validityTime: String
    get() =
      StringBuilder().apply {
        if (offerModel.startTime != "00:00:00") {
          val startDate = offerModel.startTime.reformatDate("HH:mm:ss", "hh:mm a")
          append("$startDate To ")
        }

        if (offerModel.endTime != "00:00:00") {
          val endData = offerModel.endTime.reformatDate("HH:mm:ss", "hh:mm a")
          append(endData)
        }

      }.toString()

  val criteriaDescription: String
    get() {
      val criteria = mutableListOf<String>()
      offerModel.offerCriteria?.apply {
        // Criteria whose buy quantity is zero produce no line.
        filter { it.buyQuantity != 0 }
        .forEach { offerCriteriaModel ->
          val minimumQuantity = offerCriteriaModel.buyQuantity
          val offerValue = offerCriteriaModel.getQuantity
          val discountPrice = offerCriteriaModel.getDiscountPrice
          val discountPercent = offerCriteriaModel.getDiscountPercentage
          val message = offerCriteriaModel.message

          // When TextUtils.a(message) is true, the line is built from numbers, with free quantity
          // first, then percent, then flat price. Buy 3 with 10 percent and no free quantity gives
          // "• 10% discount on 3 or more items."; otherwise the message itself becomes the bullet.
          if (TextUtils.a(message)) {
            if (offerValue != 0) criteria.add("\u2022 Buy $minimumQuantity or more and get $offerValue")
            else {
              when {
                discountPercent != 0 -> criteria.add("\u2022 $discountPercent% discount on $minimumQuantity or more items.")
                discountPrice != 0 -> criteria.add("\u2022 \u20B9$discountPrice discount on $minimumQuantity or more items.")
                else -> criteria.add("\u2022 On minimum $minimumQuantity items")
              }
            }
          } else criteria.add("\u2022 $message")
        }
      }

      // A null or fully filtered criteria list yields an empty string.
      return criteria.joinToString("\n")
    }

  // Both listeners are created once at construction and always pass this row's model; the default
  // callbacks do nothing.
  val offerClickListener = View.OnClickListener { onOfferClicked(offerModel) }

  val detailClickListener = View.OnClickListener { onDetailClicked(offerModel) }
}
