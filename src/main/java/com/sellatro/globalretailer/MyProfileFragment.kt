/*
 * Profile screen whose Wishlist, Account and Logout taps call function properties that the host
 * assigns, so the fragment holds no navigation logic of its own. The properties default to no-ops,
 * so a tap before they are assigned does nothing. The click listeners read the properties when a
 * tap happens, so the host can set or replace them at any time.
 */
package com.sellatro.globalretailer

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class MyProfileFragment : Fragment() {

    var titleSetterFun : (String) -> Unit = {}
    var wishlistFun : () -> Unit = {}
    var logoutFun : () -> Unit = {}
    var profileFun : () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_profile,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txtMyWishlist)!!.setOnClickListener(View.OnClickListener {
            wishlistFun.invoke()
        })

        view.findViewById<Button>(R.id.btnLogout)!!.setOnClickListener(View.OnClickListener {
            logoutFun.invoke()
        })

        view.findViewById<TextView>(R.id.txtAccount)!!.setOnClickListener(View.OnClickListener {
            profileFun.invoke()
        })
    }
}
