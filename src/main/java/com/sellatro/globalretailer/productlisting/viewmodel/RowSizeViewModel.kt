/*
 * Plain holder for one size cell's text, pipe, selection and plus flags; it is not observable.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

class RowSizeViewModel (textSize : String = "", isPipeVisible : Boolean = true, isSelected : Boolean = false, isPlusVisible : Boolean = false){
    var size  = textSize
    var pipeVisible = isPipeVisible
    val selected = isSelected
    val plusVisible = isPlusVisible
}
