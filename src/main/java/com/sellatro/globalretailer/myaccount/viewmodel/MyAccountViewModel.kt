/*
 * Holds a possibly null UserModel and forwards every address click to onClickAddress, ignoring the
 * clicked view.
 */
package com.sellatro.globalretailer.myaccount.viewmodel

import android.view.View
import com.sellatro.globalretailer.signin.model.UserModel

class MyAccountViewModel(
        val userModel: UserModel?,
        onClickAddress: () -> Unit
) {

    val clickListenerAddress = View.OnClickListener {
        onClickAddress()
    }

}
