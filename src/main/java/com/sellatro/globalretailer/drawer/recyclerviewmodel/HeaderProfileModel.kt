/*
 * Binds the profile header at the top of the drawer. When a user is present, it loads their avatar
 * with Glide as a circular bitmap and shows their name. With no user, it hides the name views. In
 * every case it routes taps on the user area and the home area to two listener interfaces supplied
 * by the host.
 */
package com.sellatro.globalretailer.drawer.recyclerviewmodel

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.ItemRowProfileDrawerBinding
import com.sellatro.globalretailer.signin.model.UserModel

class HeaderProfileModel(val context: Context,
                         private val userModel: UserModel?,
                         private val drawerHeaderClickListener: DrawerHeaderClickListener,
                         private val drawerRowHomeClickListener: DrawerRowHomeClickListener) : Item<ItemRowProfileDrawerBinding>() {

    override fun bind(viewBinding: ItemRowProfileDrawerBinding, position: Int) {
        if (userModel != null) {

            // Skipping the load for an empty image path leaves the avatar view as the layout or an
            // earlier bind left it.
            if (userModel .image.isNotEmpty()) {

                Glide.with(context)
                        .load(userModel.image)
                        .asBitmap()
                        .placeholder(R.drawable.singin)
                        .into(object : BitmapImageViewTarget(viewBinding.avatarView) {
                            // The superclass first sets the raw bitmap. It is then replaced by a
                            // circular RoundedBitmapDrawable of the same bitmap, so only the
                            // rounded version stays on screen.
                            override fun setResource(bitmap: Bitmap?) {
                                super.setResource(bitmap)
                                val drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap)
                                drawable.setCircular(true)
                                viewBinding.avatarView.setImageDrawable(drawable)

                            }
                        })
            }

            // The name label and its companion view are only switched to visible here. An empty
            // name leaves them as they were.
            if (userModel.name.isNotEmpty()) {
                viewBinding.txvName.text = userModel.name
                viewBinding.txvName.visibility = View.VISIBLE
                viewBinding.viewName.visibility = View.VISIBLE
            }
        } else {
            viewBinding.txvName.visibility = View.GONE
            viewBinding.viewName.visibility = View.GONE
        }

        // The click listeners are set after the user check, so both areas respond whether or not a
        // user is signed in.
        viewBinding.userLayout.setOnClickListener { drawerHeaderClickListener.onHeaderClick() }
        viewBinding.homeView.setOnClickListener { drawerRowHomeClickListener.onRowHomeClick() }
    }

    override fun getLayout(): Int {
        return R.layout.item_row_profile_drawer
    }

    /**
     * These are callbacks the host implements. This item only forwards the taps and does no
     * navigation itself.
     */
    interface DrawerHeaderClickListener {
        fun onHeaderClick()
    }

    interface DrawerRowHomeClickListener {
        fun onRowHomeClick()
    }

}
