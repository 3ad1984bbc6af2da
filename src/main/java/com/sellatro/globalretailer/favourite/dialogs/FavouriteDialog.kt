/*
 * Adds a product to a wishlist category. The product id and list position travel in the arguments
 * bundle; the two callbacks are held as constructor fields. onCreateView loads the categories into
 * a new AddToFavouriteViewModel and makes the add-new controls hand off to editListener. A
 * successful Save closes the dialog and reports back.
 */
package com.sellatro.globalretailer.favourite.dialogs

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.databinding.DialogFavouriteBinding
import com.sellatro.globalretailer.favourite.FavoriteApi
import com.sellatro.globalretailer.favourite.FavoritePresenter
import com.sellatro.globalretailer.favourite.model.FavoriteRequest
import com.sellatro.globalretailer.favourite.showFailure
import com.sellatro.globalretailer.favourite.viewmodels.AddToFavouriteViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Lets the customer put a product into one of the wishlist categories. selectListener gets whether
 * the product was added and its position; editListener opens the dialog for a new category. Save
 * puts the product in a new category under the name typed, else in the category tapped.
 */
@SuppressLint("ValidFragment")
class FavouriteDialog(
  private val selectListener: (isAdded: Boolean, pos: Int) -> Unit = { _: Boolean, _: Int -> },
  private val editListener: () -> Unit = {}
) : DialogFragment() {
  companion object {
    private val productIdArgument: String = "productId"
    private val positionArgument: String = "pos"

    /**
     * Callbacks cannot go in a Bundle, so they pass through the constructor. All constructor
     * parameters have defaults, so Kotlin also generates a no-argument constructor. A dialog that
     * the system recreates through it gets the defaults, which do nothing.
     */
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

  private lateinit var binding: DialogFavouriteBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_favourite, container, false)
    val viewModel = AddToFavouriteViewModel(inflater.context)
    binding.setViewModel(viewModel)
    favoritePresenter.getFavorites().observe(this, Observer { response ->
      if (response is ApiResponse.Success) {
        viewModel.items = response.data ?: ArrayList()
        binding.emptyView.visibility = if (viewModel.items.isEmpty()) View.VISIBLE else View.GONE
      } else showFailure(response)
    })
    // Both add-new controls close this dialog before editListener runs, so the caller opens the
    // next dialog only after this one is gone.
    val addNew = View.OnClickListener { dismiss(); editListener() }
    binding.plusIcon.setOnClickListener(addNew)
    binding.addNewCategoryText.setOnClickListener(addNew)
    binding.saveText.setOnClickListener {
      val name = binding.nameEdit.text.toString().trim()
      val category = viewModel.selectedCategory
      // Save needs either a typed name or a tapped category. With neither, the name field shows
      // the required error and no request is sent.
      if (name.isEmpty() && category == null) {
        binding.nameEdit.error = getString(R.string.field_error_required)
        return@setOnClickListener
      }
      // A typed name wins: it is sent with category id 0, even if a category was also tapped. With
      // no name, the selected category's id is sent instead; for example, category 12 tapped gives
      // wishlistCategoryId 12. category!! cannot fail here, because an empty name passes the check
      // above only when a category is set.
      val request = FavoriteRequest(name, productId = arguments!!.getInt(productIdArgument),
          wishlistCategoryId = if (name.isEmpty()) category!!.categoryId else 0)
      favoritePresenter.createFavorite(request).observe(this, Observer { response ->
        if (response is ApiResponse.Success) {
          dismiss()
          // selectListener runs after dismiss with true and the position from the arguments. The
          // position is 0 when newInstance was given none.
          selectListener(true, arguments!!.getInt(positionArgument))
        } else showFailure(response)
      })
    }
    return binding.root
  }
}
