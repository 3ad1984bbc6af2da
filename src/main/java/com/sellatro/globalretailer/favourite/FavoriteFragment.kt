/*
 * Shows the wishlist categories and routes taps on them. Injection runs in onAttach. onCreateView
 * binds the layout to the shared FavoriteManager and sets its adapter's callbacks. onViewCreated
 * then loads the categories through FavoritePresenter into FavoriteManager.items and shows or
 * hides the empty view. Failed loads go to showFailure, which FavouriteDialog also uses.
 */
package com.sellatro.globalretailer.favourite

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.parseProperties
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.databinding.FragmentFavoriteBinding
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog
import com.sellatro.globalretailer.favourite.viewmodels.FavoriteManager
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The customer's wishlist categories, shown from the home screen. A category opens the list of its
 * products; its edit icon renames or deletes it.
 */
class FavoriteFragment : Fragment() {
    companion object {
        fun newInstance(): FavoriteFragment = FavoriteFragment()
    }

    @Inject lateinit var favoriteApi: FavoriteApi
    @Inject lateinit var favoritePresenter: FavoritePresenter

    override fun onAttach(context: Context) {
        // This runs first, so favoritePresenter is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private lateinit var binding: FragmentFavoriteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentFavoriteBinding>(inflater, R.layout.fragment_favorite, container, false)
        // FavoriteManager is one shared instance, so its layout manager, callbacks and items
        // outlive this view. They are set again on every onCreateView.
        FavoriteManager.initLayoutManager(inflater.context)
        binding.setFavoriteManager(FavoriteManager)
        FavoriteManager.adapter.onEditClicked = { EditFavouriteDialog.newInstance(it).show(fragmentManager, "") }
        // A tap opens ProductListFragment with three values: the category's apiParam parsed into
        // filter criteria (a null apiParam is parsed as empty), the category name as the title,
        // and the filter hidden. The list goes in this fragment's container and on the back stack;
        // with no container, the id passed is -1.
        FavoriteManager.adapter.onItemClick = {
            val bundle = Bundle()
            bundle.putParcelable("productListRequest", ProductListRequest(filterCriteria = it.apiParam.orEmpty().parseProperties()))
            bundle.putString("productListTitle", it.categoryName)
            bundle.putBoolean("isFilterVisible", false)
            activity?.showFragment(container?.id ?: -1, ProductListFragment.newInstance(bundle), addToBackStack = true)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner stops the observer when this view is destroyed. Coming back from the
        // back stack runs onViewCreated again, which sends a new request.
        favoritePresenter.getFavorites().observe(viewLifecycleOwner, Observer { response ->
            if (response is ApiResponse.Success) {
                FavoriteManager.items = response.data ?: ArrayList()
                binding.emptyView.visibility = if (FavoriteManager.items.isEmpty()) View.VISIBLE else View.GONE
            } else showFailure(response)
        })
    }
}

/**
 * Tells the customer why a wishlist call failed; a Success or Loading shows nothing.
 */
fun Fragment.showFailure(response: ApiResponse<*>?) {
    // The when has no else branch, so Success, Loading and a null response show nothing. The
    // snackbar branches do nothing while view is null.
    when (response) {
        is ApiResponse.NoInternet -> view?.showSnackbar(getString(R.string.network_error))
        is ApiResponse.ApiError -> response.throwable.message?.let { view?.showSnackbar(it) }
        is ApiResponse.ServerBusyError -> context.showServerBusyError(response.throwable)
        is ApiResponse.ConnectionError -> view?.showSnackbar(response.error)
        is ApiResponse.UnauthorizedError -> activity.handleUnauthorized()
    }
}
