/*
 * Callback receiving the group item tapped in a home-screen group.
 */
package com.sellatro.globalretailer.home.listeners

import com.sellatro.globalretailer.splash.models.GroupItemModel

interface DynamicHomeClickListener {
    fun onItemClick(groupItemModel: GroupItemModel)
}
