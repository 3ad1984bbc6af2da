/*
 * Adapts one DrawerListModel into bindable values for a drawer row: the title, an amount label
 * prefixed by a localized string, visibilities for the amount, the notification and the badge, and
 * two click listeners. Each getter reads the model at the moment it is called, so bound values
 * follow whatever the model holds then. Clicks hand this row's model to the two listener
 * interfaces passed in at construction.
 */
package com.sellatro.globalretailer.drawer.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.util.Log
import android.view.View
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.drawer.model.DrawerListModel

class DrawerListViewModel(private val drawerListModel: DrawerListModel,
                          private val context: Context,
                          private val drawerRowClickListener: DrawerRowClickListener,
                          private val drawerRowClickPlusListener: DrawerRowClickPlusListener) : BaseObservable() {

    val name: String
            get() = drawerListModel.title

    val label: String
            get() = context.getString(R.string.cart_amount) + " " + drawerListModel.textAmount

    val primaryVisibility: Int
            get() = if (drawerListModel.textAmountVisible) View.VISIBLE else View.GONE

    val secondaryVisibility: Int
            get() = if (drawerListModel.notification) View.VISIBLE else View.GONE

    /**
     * A null amount, zero or a negative number hides the badge with INVISIBLE, so it still keeps
     * its space; a text amount of "3" shows it.
     */
    val badgeVisibility: Int
            get() {
                val amount = drawerListModel.textAmount?.toInt()
                return if (amount != null && amount > 0) View.VISIBLE else View.INVISIBLE
            }

    /**
     * Each read builds a new listener.
     */
    val rowClickHandler: View.OnClickListener
        get() = View.OnClickListener {
            drawerRowClickListener.onRowClick(drawerListModel)
        }

    val rowClickPlusHandler: View.OnClickListener
        get() = View.OnClickListener {
            Log.d("onDrawerRowClickPlus", drawerListModel.title)
            drawerRowClickPlusListener.onRowClickPlus(drawerListModel)
        }


    interface DrawerRowClickListener {
        fun onRowClick(drawerListModel: DrawerListModel)
    }

    interface DrawerRowClickPlusListener {
        fun onRowClickPlus(drawerListModel: DrawerListModel)
    }
}
