package com.sellatro.globalretailer.cart.addresses.viewmodels

/**
 * One gift card row: the check box label and three lines of detail.
 */
class GiftcardsViewModel(val checkBoxText: String, val firstLineText: String, val secondLineText: String, val thirdLineText: String)
