/*
 * Builds the drawer's secondary menu as a single Groupie row that holds its own vertical
 * RecyclerView. On each bind it assembles a fresh list of DrawerListModel entries in display order
 * and hands it to a new DrawerOtherAdapter together with the activity. Which entries appear
 * depends on the constructor values isLogin and isNotification and on the build-time flag
 * BuildConfig.haveStore360. These values are fixed when the item is created, so a login change
 * only shows after a new instance is bound.
 */
package com.sellatro.globalretailer.drawer.recyclerviewmodel

import android.support.v7.widget.LinearLayoutManager
import com.xwray.groupie.Item
import com.sellatro.globalretailer.BuildConfig
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.DrawerOtherRecyclerBinding
import com.sellatro.globalretailer.drawer.adapter.DrawerOtherAdapter
import com.sellatro.globalretailer.drawer.model.DrawerListModel
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.signin.model.UserModel

/**
 * The userModel is only read when isLogin is true, to fill in the wallet entry.
 */
class DrawerOtherListModel(private val activity: HomeActivity, private val isLogin: Boolean, private val userModel: UserModel?, private val isNotification: Boolean) : Item<DrawerOtherRecyclerBinding>() {

    override fun getLayout(): Int {
        return R.layout.drawer_other_recycler
    }

    /**
     * The list's order is the order of the add calls. For example, logged out without the store
     * 360 flag gives four entries: just for you, cart, my favorite, opinion poll. Logged in with
     * the flag gives eight: the same four plus my orders, my wallet, store 360 and logout, each
     * placed where its add call falls.
     */
    override fun bind(viewBinding: DrawerOtherRecyclerBinding, position: Int) {

        val drawerListModels = ArrayList<DrawerListModel>()

        // Only this first entry receives the isNotification value; every other entry uses the
        // shorter constructor.
        val drawerListModel1 = DrawerListModel(activity.getString(R.string.drawer_label_just_for_you), null, false, isNotification, false)
        drawerListModels.add(drawerListModel1)

        if (isLogin) {
            val drawerListModel2 = DrawerListModel(activity.getString(R.string.drawer_label_my_orders))
            drawerListModels.add(drawerListModel2)
        }

        val drawerListModel3 = DrawerListModel(activity.getString(R.string.drawer_label_cart))
        drawerListModels.add(drawerListModel3)

        val drawerListModel4 = DrawerListModel(activity.getString(R.string.drawer_label_my_favorite))
        drawerListModels.add(drawerListModel4)

        if (isLogin) {
            // This entry is built from the wallet balance, converted to a string, and a true flag.
            val drawerListModel5 = DrawerListModel(activity.getString(R.string.drawer_label_my_wallet), userModel?.walletBalance.toString(), true)
            drawerListModels.add(drawerListModel5)
        }

        val drawerListModel6 = DrawerListModel(activity.getString(R.string.drawer_label_opinion_poll))
        drawerListModels.add(drawerListModel6)

        val drawerListModel7 = DrawerListModel(activity.getString(R.string.drawer_label_about_cera))

        val drawerListModel8 = DrawerListModel(activity.getString(R.string.drawer_label_interaction))

        val drawerListModel9 = DrawerListModel(activity.getString(R.string.drawer_label_videos))

        val drawerListModel10 = DrawerListModel(activity.getString(R.string.drawer_label_awards))

        val drawerListModel11 = DrawerListModel(activity.getString(R.string.drawer_label_store_locator))

        val drawerListModel12 = DrawerListModel(activity.getString(R.string.label_offers))

        val drawerListModel13 = DrawerListModel(activity.getString(R.string.drawer_label_store_announcements))

        val drawerListModel15 = DrawerListModel(activity.getString(R.string.drawer_label_store_360))
        // This is a compile-time build flag, so the entry's presence is fixed per build variant,
        // not per user.
        if (BuildConfig.haveStore360) {
            drawerListModels.add(drawerListModel15)
        }

        // Logout is always added last, so it ends the list whenever it appears.
        if (isLogin) {
            val drawerListModel16 = DrawerListModel(activity.getString(R.string.drawer_label_logout))
            drawerListModels.add(drawerListModel16)
        }

        // A LinearLayoutManager built from a context alone lays items out vertically.
        val linearLayoutManager = LinearLayoutManager(activity)
        val drawerOtherAdapter = DrawerOtherAdapter(drawerListModels, activity)

        viewBinding.recyclerView.adapter = drawerOtherAdapter
        viewBinding.recyclerView.layoutManager = linearLayoutManager
    }
}
