package com.sellatro.globalretailer.favourite.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import com.sellatro.globalretailer.favourite.FavoriteApi
import com.sellatro.globalretailer.favourite.FavoritePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Lets the customer put a product into one of the wishlist categories. selectListener gets whether
 * the product was added and its position; editListener opens the dialog for a new category.
 */
@SuppressLint("ValidFragment")
class FavouriteDialog(
  private val selectListener: (isAdded: Boolean, pos: Int) -> Unit = { _: Boolean, _: Int -> },
  private val editListener: () -> Unit = {}
) : DialogFragment() {
  companion object {
    private val productIdArgument: String = "productId"
    private val positionArgument: String = "pos"

    fun newInstance(
      productId: Int,
      position: Int = 0,
      selectListener: (isAdded: Boolean, pos: Int) -> Unit,
      editListener: () -> Unit = {}
    ): FavouriteDialog {
      val bundle = Bundle()
      bundle.putInt(productIdArgument, productId)
      bundle.putInt(positionArgument, position)
      val dialog = FavouriteDialog(selectListener, editListener)
      dialog.arguments = bundle
      return dialog
    }
  }

  @Inject lateinit var favoriteApi: FavoriteApi
  @Inject lateinit var favoritePresenter: FavoritePresenter

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }
}
