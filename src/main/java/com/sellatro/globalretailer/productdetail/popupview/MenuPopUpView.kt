/*
 * Builds the detail menu popup once, in init, and updates it as the caller answers a filter pick.
 * Picking a filter turns loading on and passes the filter to productFilterInterface. The caller
 * then answers with showProductList or showError, which turn loading off and fill the similar row
 * or show the message. Taps on products and options close the popup before they are passed on.
 */
package com.sellatro.globalretailer.productdetail.popupview

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.PopUpDetailMenuBinding
import com.sellatro.globalretailer.productdetail.PopUpView
import com.sellatro.globalretailer.productdetail.ProductFilterInterface
import com.sellatro.globalretailer.productdetail.ProductListInterface
import com.sellatro.globalretailer.productdetail.adapter.ProductFilterAdapter
import com.sellatro.globalretailer.productdetail.models.ProductFilter
import com.sellatro.globalretailer.productdetail.models.ProductOptionModel
import com.sellatro.globalretailer.productdetail.viewmodel.MenuViewModel
import com.sellatro.globalretailer.productlisting.ProductDetailInterface
import com.sellatro.globalretailer.productlisting.ProductLightClickListener
import com.sellatro.globalretailer.productlisting.adapter.ProductListLightAdapter
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

/**
 * The detail's "similar and related" menu: the filters to find similar products by, the similar
 * products of the filter picked (loaded by the caller, shown through showProductList/showError),
 * and the related products and options. A product opens its detail, an option its product list.
 */
class MenuPopUpView(private val context: Context, relatedProducts: ArrayList<ProductListResponse>?,
                    relatedOptions: ArrayList<ProductOptionModel>?,
                    private val productDetailInterface: ProductDetailInterface,
                    private val productListInterface: ProductListInterface,
                    similarFilters: ArrayList<ProductFilter>?,
                    private val productFilterInterface: ProductFilterInterface) : PopUpView() {

    private val binding: PopUpDetailMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_up_detail_menu, null, false)
    /**
     * Each row gets its own LinearLayoutManager, because a layout manager can be attached to only
     * one RecyclerView; hence the three horizontal() calls. horizontal() reads context, which is
     * set before these initialisers run.
     */
    private val viewModel = MenuViewModel(horizontal(), horizontal(), horizontal())

    /**
     * This one listener serves both the related and the similar adapters, so both rows close the
     * popup the same way.
     */
    private val clickListener = object : ProductLightClickListener {
        override fun onProductClick(product: ProductListResponse) {
            popupWindow?.dismiss()
            productDetailInterface.loadProductDetail(product)
        }

        override fun onOptionClick(option: ProductOptionModel, checked: Boolean) {
            popupWindow?.dismiss()
            productListInterface.onOptionSelected(option, checked)
        }
    }

    init {
        // A null filter list gives an empty row instead of failing.
        viewModel.setFilterAdapter(ProductFilterAdapter(context, similarFilters ?: arrayListOf(), object : ProductFilterInterface {
            override fun onFilterSelected(filter: ProductFilter) {
                // Loading is shown before the caller is told, so it is already visible even if the
                // answer comes back at once. notifyChange refreshes every binding of the view
                // model.
                viewModel.loading = true
                viewModel.notifyChange()
                productFilterInterface.onFilterSelected(filter)
            }
        }))
        // The similar row stays hidden until showProductList receives products. The related row
        // shows if there are related products or related options; for example, no products but two
        // options still shows it.
        viewModel.setSimilarVisible(false)
        viewModel.setRelatedVisible(!relatedProducts.isNullOrEmpty() || !relatedOptions.isNullOrEmpty())
        viewModel.setRelatedAdapter(ProductListLightAdapter(context, Glide.with(context), relatedProducts ?: arrayListOf(),
                relatedOptions, true, clickListener))
        binding.setViewModel(viewModel)
        binding.emptyView.visibility = View.GONE
        // This applies the bindings now, before PopupWindow takes the root view.
        binding.executePendingBindings()
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun horizontal() = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * The similar products of the filter picked; none shows the empty message.
     */
    fun showProductList(products: ArrayList<ProductListResponse>?) {
        viewModel.loading = false
        // Null or empty products hide the similar row and show the no-similar message through
        // showError. A non-empty list hides the message, which an earlier error may have left
        // visible.
        viewModel.setSimilarVisible(!products.isNullOrEmpty())
        viewModel.setSimilarAdapter(ProductListLightAdapter(context, Glide.with(context), products ?: arrayListOf(), null, false, clickListener))
        viewModel.notifyChange()
        if (products.isNullOrEmpty()) showError(message = context.getString(R.string.no_similar_products_available))
        else binding.emptyView.visibility = View.GONE
    }

    fun showError(throwable: Throwable? = null, message: String? = null) {
        viewModel.loading = false
        viewModel.notifyChange()
        (binding.emptyView as TextView).text = throwable?.message ?: message ?: context.getString(R.string.msg_server_error)
        binding.emptyView.visibility = View.VISIBLE
    }
}
