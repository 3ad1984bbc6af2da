/*
 * Lets a popup menu tell its host that a menu choice closed it.
 */
package com.sellatro.globalretailer.wallet

interface OnMenuClick {
    fun onPlusMenuClosed()
}
