package com.sellatro.globalretailer.favourite

import android.content.Context
import android.support.v4.app.Fragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The customer's wishlist categories, shown from the home screen.
 */
class FavoriteFragment : Fragment() {
    companion object {
        fun newInstance(): FavoriteFragment = FavoriteFragment()
    }

    @Inject lateinit var favoriteApi: FavoriteApi
    @Inject lateinit var favoritePresenter: FavoritePresenter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
