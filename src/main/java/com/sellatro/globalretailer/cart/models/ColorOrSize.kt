/*
 * Shared view over colour and size options, with isColor telling them apart.
 */
package com.sellatro.globalretailer.cart.models

interface ColorOrSize {
    val title:String?
    val subtitle:String?
    val isSelected : Boolean
    val isColor:Boolean
}
