/*
 * Shows a full-screen dialog that either creates a favourite category or renames and deletes an
 * existing one, depending on whether a category was passed in. newInstance packs the category,
 * product id and position into the arguments Bundle, and onViewCreated reads them back before
 * bindCategory picks the mode and wires both buttons. A save or remove click builds a
 * FavoriteRequest, sends it through the presenter and observes the result with this fragment as
 * lifecycle owner. Each failure kind shows a message or triggers unauthorized handling. On
 * success, FavoriteManager is updated and the dialog is dismissed.
 */
package com.sellatro.globalretailer.favourite.dialogs

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.DialogEditFavouriteBinding
import com.sellatro.globalretailer.favourite.FavoriteApi
import com.sellatro.globalretailer.favourite.FavoritePresenter
import com.sellatro.globalretailer.favourite.model.FavoriteCategory
import com.sellatro.globalretailer.favourite.model.FavoriteRequest
import com.sellatro.globalretailer.favourite.viewmodels.FavoriteManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * performAdd is held only by the constructor and never stored in the Bundle, so an instance built
 * without arguments keeps the empty default lambda, and a successful create then calls nothing.
 */
@SuppressLint("ValidFragment")
class EditFavouriteDialog(
  private val performAdd: (
    productId: Int,
    pos: Int
  ) -> Unit = { _: Int, _: Int -> }
) : DialogFragment() {
  companion object {
    private val keyArgument: String = "key"
    private val productIdArgument: String = "productId"
    private val positionArgument: String = "pos"

    /**
     * A null category selects create mode. productId and position are read only after a successful
     * create, when they are passed to performAdd.
     */
    fun newInstance(
      category: FavoriteCategory?,
      productId: Int = 0,
      position: Int = 0,
      performAdd: (
        productId: Int,
        pos: Int
      ) -> Unit = { _: Int, _: Int -> }
    ): EditFavouriteDialog {
      val bundle = Bundle()
      bundle.putParcelable(keyArgument, category)
      bundle.putInt(productIdArgument, productId)
      bundle.putInt(positionArgument, position)
      val dialog = EditFavouriteDialog(performAdd)
      dialog.arguments = bundle
      return dialog
    }
  }

  @Inject lateinit var favoriteApi: FavoriteApi
  @Inject lateinit var presenter: FavoritePresenter

  // Set only by bindCategory and true exactly when a category was bound. It chooses between the
  // update and create paths on save.
  private var editing: Boolean = false
  private var productId: Int = 0
  private var position: Int = 0

  fun isEditing(): Boolean = editing
  private var category: FavoriteCategory? = null
  private lateinit var binding: DialogEditFavouriteBinding

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_favourite, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Missing arguments become an empty Bundle, so both getInt calls yield 0. setArguments stores
    // that Bundle so the getArguments call below is non-null.
    val arguments = (arguments ?: Bundle())
    productId = arguments.getInt(productIdArgument)
    position = arguments.getInt(positionArgument)
    setArguments(arguments)

    // Any failure while reading the parcelable falls back to create mode instead of crashing the
    // view setup.
    try {
      bindCategory(getArguments()?.getParcelable(keyArgument))
    }
    catch (e: Exception) {
      bindCategory(null)
    }
  }

  override fun onResume() {
    super.onResume()
    // Sizing is done here rather than in onCreateView because the window is laid out by the time
    // the dialog resumes. The transparent background lets the layout draw its own frame over the
    // whole screen.
    dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  // The name is trimmed first, so "   " becomes "" and shows the required-field error in both
  // modes. Edit mode sends a copy of the bound category with the new name, and create mode sends a
  // request carrying only the name.
  private val saveClickListener = View.OnClickListener {
    val name = binding.edtName.text.toString().trim()

    if (isEditing()) {
      if (!TextUtils.isEmpty(name)) {
        category?.let {
          createEditCallback().invoke(it.copy(categoryName = name))
        }
      }
      else {
        binding.edtName.error = getString(R.string.field_error_required)
      }
    }
    else {
      if (!TextUtils.isEmpty(name)) {
        val request = FavoriteRequest()
        request.categoryName = name
        createFavorite(request)
      }
      else {
        binding.edtName.error = getString(R.string.field_error_required)
      }
    }
  }

  // In create mode category is null, so the click does nothing. The remove button is also hidden
  // then.
  private val deleteClickListener = View.OnClickListener {
    category?.let { createDeleteCallback().invoke(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  private fun bindCategory(category: FavoriteCategory?) {
    this.category = category
    editing = category != null

    if (editing) {
      binding.edtName.setText(category?.categoryName)
      // Puts the cursor after the prefilled name, for example at index 5 for "Shoes".
      binding.edtName.setSelection(binding.edtName.text.length)
    }
    else {
      binding.tvRemove.visibility = View.GONE
      binding.tvSave.text = getString(R.string.button_create)
    }

    binding.tvSave.setOnClickListener(saveClickListener)
    binding.tvRemove.setOnClickListener(deleteClickListener)
  }

  // Each call registers another observer on the object the presenter returns, so repeated saves
  // add more observers while the dialog lives.
  private fun updateFavorite(request: FavoriteRequest) {
    presenter.updateFavorite(request)
        .observe(this@EditFavouriteDialog, Observer { response: ApiResponse<FavoriteCategory>? ->
          when (response) {
            is ApiResponse.Success -> updateCategory(response.data)
            is ApiResponse.NoInternet -> {
              showMessage(getString(R.string.network_error))
            }
            is ApiResponse.ApiError -> showError(response.throwable)
            is ApiResponse.ServerBusyError -> context.showServerBusyError(response.throwable)
            is ApiResponse.ConnectionError -> showMessage(response.error)
            is ApiResponse.UnauthorizedError -> activity.handleUnauthorized()
          }
        })
  }

  // A null payload is ignored and the dialog stays open. The snackbar is posted before dismiss,
  // and performAdd runs after dismiss with the stored product id and position.
  private fun addCategory(category: FavoriteCategory?) {
    if (category != null) {
      binding.root.showSnackbar(getString(R.string.lb_category_added))
      FavoriteManager.addItem(category)
      dismiss()
      performAdd(productId, position)
    }
  }

  // Only the server's name is taken. The local category supplies every other field, so
  // FavoriteManager gets the bound item renamed.
  private fun updateCategory(category: FavoriteCategory?) {
    if (category != null && this.category != null) {
      this.category?.let {
        FavoriteManager.updateItem(it.copy(categoryName = category.categoryName))
      }
      dismiss()
    }
  }

  // The update request carries both the id and the new name.
  private fun createEditCallback(): (FavoriteCategory) -> Unit = {
    val request = FavoriteRequest()
    request.categoryId = (it.categoryId)
    request.categoryName = it.categoryName
    updateFavorite(request)
  }

  private fun deleteFavorite(request: FavoriteRequest) {
    presenter.deleteFavorite(request)
        .observe(this@EditFavouriteDialog, Observer { response: ApiResponse<FavoriteCategory>? ->
          when (response) {
            is ApiResponse.Success -> removeCategory(response.data)
            is ApiResponse.NoInternet -> {
              showMessage(getString(R.string.network_error))
            }
            is ApiResponse.ApiError -> showError(response.throwable)
            is ApiResponse.ServerBusyError -> context.showServerBusyError(response.throwable)
            is ApiResponse.ConnectionError -> showMessage(response.error)
            is ApiResponse.UnauthorizedError -> activity.handleUnauthorized()
          }
        })
  }

  // Like addCategory, a null payload leaves the dialog open and FavoriteManager unchanged.
  private fun removeCategory(category: FavoriteCategory?) {
    if (category != null) {
      FavoriteManager.removeItem(category)
      dismiss()
    }
  }

  // Deletion needs only the id, so categoryName stays at whatever FavoriteRequest sets by default.
  private fun createDeleteCallback(): (FavoriteCategory) -> Unit = {
    val request = FavoriteRequest()
    request.categoryId = (it.categoryId)
    deleteFavorite(request)
  }

  private fun showMessage(message: String?) {
    if (message != null) {
      binding.root.showSnackbar(message)
    }
  }

  // A throwable without a message shows nothing.
  private fun showError(e: Throwable) {
    e.message?.let { binding.root.showSnackbar(it) }
  }

  // Success is routed to addCategory. The other result kinds are handled the same way as in
  // updateFavorite and deleteFavorite.
  private fun createFavorite(request: FavoriteRequest) {
    presenter.createFavorite(request)
        .observe(this@EditFavouriteDialog, Observer { response: ApiResponse<FavoriteCategory>? ->
          when (response) {
            is ApiResponse.Success -> addCategory(response.data)
            is ApiResponse.NoInternet -> {
              showMessage(getString(R.string.network_error))
            }
            is ApiResponse.ApiError -> showError(response.throwable)
            is ApiResponse.ServerBusyError -> context.showServerBusyError(response.throwable)
            is ApiResponse.ConnectionError -> showMessage(response.error)
            is ApiResponse.UnauthorizedError -> activity.handleUnauthorized()
          }
        })
  }

}
