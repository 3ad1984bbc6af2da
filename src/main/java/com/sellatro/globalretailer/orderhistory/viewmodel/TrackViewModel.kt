/*
 * Builds the display state of a three-step order tracker (placed, shipped or ready for pickup,
 * completed or cancelled) from one OrderHistory. The constructor runs loadDates, loadStatus and
 * applyStatus once, in that order, so every exposed value is fixed after construction and can only
 * be read from outside. Dates are reparsed from "yyyy-MM-dd'T'HH:mm:ss" and shown as
 * "dd-MMM-yyyy", while icons and the two colours follow orderStatus.
 */
package com.sellatro.globalretailer.orderhistory.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.formatDate
import com.sellatro.globalretailer.commons.extensions.parseDate
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory

class TrackViewModel(private val context: Context, private val orderHistory: OrderHistory) : BaseObservable() {

    /**
     * False only when orderStatus is 4; statuses 1 to 3 keep it true.
     */
    var active = true; private set

    /**
     * Property initialisers run in declaration order, so these colours and icons must stay above
     * placedIcon and firstColor, which copy them as defaults.
     */
    private val inactiveColor = ContextCompat.getColor(context, R.color.inactiveTacker)
    private val activeColor = ContextCompat.getColor(context, R.color.activeTacker)
    private val cancelledColor = ContextCompat.getColor(context, R.color.cancelledTracker)

    private val inactiveIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_inactive_tracker)
    private val activeIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_active)
    private val cancelledIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_cancelled)

    var placedDate: String = ""; private set
    var shippedDate: String = ""; private set
    var completedDate: String = ""; private set
    var placedLabel = "Order placed"; private set
    var statusLabel: String = ""; private set
    var completedLabel = "Order completed"; private set


    /**
     * Every icon starts inactive, so an orderStatus outside 1 to 4 leaves all three icons and both
     * colours inactive.
     */
    var placedIcon = inactiveIcon; private set
    var shippedIcon = inactiveIcon; private set
    var completedIcon = inactiveIcon; private set

    /**
     * firstColor becomes active from status 2, secondColor only at status 3, and both turn to the
     * cancelled colour at status 4.
     */
    var firstColor = inactiveColor; private set
    var secondColor = inactiveColor; private set

    /**
     * applyStatus runs last so it can overwrite defaults, such as completedLabel for a cancelled
     * order.
     */
    init {
        loadDates()
        loadStatus()
        applyStatus()
    }


    private fun loadDates() {
        //Load Placed Date
        placedDate = orderHistory.orderDate.parseDate("yyyy-MM-dd'T'HH:mm:ss").formatDate("dd-MMM-yyyy")

        //Load Shipped Date
        if (orderHistory.isShipping) {
            // When the date is null or empty, shippedDate keeps its empty default.
            if (!orderHistory.shippedDate.isNullOrEmpty())
                shippedDate = orderHistory.shippedDate.parseDate("yyyy-MM-dd'T'HH:mm:ss").formatDate("dd-MMM-yyyy")
        } else {
            // Pickup orders fill the middle step from readyToPickupDate instead of shippedDate.
            if (!orderHistory.readyToPickupDate.isNullOrEmpty())
                shippedDate = orderHistory.readyToPickupDate.parseDate("yyyy-MM-dd'T'HH:mm:ss").formatDate("dd-MMM-yyyy")
        }

        //Load Completed Date
        if (!orderHistory.completedDate.isNullOrEmpty() && orderHistory.orderStatus == 3) {
            // A date is shown only when it matches the status: completedDate with 3, cancelledDate
            // with 4. For example, status 2 with a completedDate present leaves completedDate
            // empty.
            completedDate = orderHistory.completedDate.parseDate("yyyy-MM-dd'T'HH:mm:ss").formatDate("dd-MMM-yyyy")
        } else if (!orderHistory.cancelledDate.isNullOrEmpty() && orderHistory.orderStatus == 4) {
            completedDate = orderHistory.cancelledDate.parseDate("yyyy-MM-dd'T'HH:mm:ss").formatDate("dd-MMM-yyyy")
        }
    }

    private fun loadStatus() {
        // Chosen by isShipping alone, whatever the status, so the label matches the date source
        // picked in loadDates.
        statusLabel = if (orderHistory.isShipping) "Order shipped" else "Ready to pickup"
    }

    // Status codes: 1 in process, 2 shipped, 3 completed, 4 cancelled
    private fun applyStatus(){
        // Example: status 2 sets placed and shipped icons active, completed inactive, firstColor
        // active and secondColor inactive.
        when(orderHistory.orderStatus){
            1 -> {
                placedIcon = activeIcon
                shippedIcon = inactiveIcon
                completedIcon = inactiveIcon

                active = true

                firstColor = inactiveColor
                secondColor = inactiveColor
            }
            2 -> {
                placedIcon = activeIcon
                shippedIcon = activeIcon
                completedIcon = inactiveIcon

                active = true

                firstColor = activeColor
                secondColor = inactiveColor
            }
            3 -> {
                placedIcon = activeIcon
                shippedIcon = activeIcon
                completedIcon = activeIcon

                active = true

                firstColor = activeColor
                secondColor = activeColor
            }
            4 -> {
                // shippedIcon is not reassigned here, so it keeps its inactive default while the
                // placed and completed steps show the cancelled icon.
                placedIcon = cancelledIcon
                completedIcon = cancelledIcon

                active = false

                firstColor = cancelledColor
                secondColor = cancelledColor

                // This is the only place completedLabel changes from "Order completed".
                completedLabel = "Order cancelled"
            }
        }
    }
}
