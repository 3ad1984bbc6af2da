/*
 * Shows whatever PopupWindow a caller or subclass has assigned to popupWindow.
 */
package com.sellatro.globalretailer.productdetail

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

open class PopUpView {
    var popupWindow: PopupWindow?=null

    // call this to show popup on any view
    fun show(anchor: View){
        // Does nothing if popupWindow is null; focusable plus outside-touchable lets a tap outside
        // dismiss it.
        popupWindow?.elevation = 5.0f

        popupWindow?.isOutsideTouchable=true
        popupWindow?.isFocusable=true
        val xy=IntArray(2)
        anchor.getLocationOnScreen(xy)
        // The anchor only supplies the window token; offsets 0,0 place the popup at the window's
        // bottom-left corner, not beside the anchor.
        popupWindow?.showAtLocation(anchor, Gravity.BOTTOM or Gravity.LEFT,0,0)

    }
}
