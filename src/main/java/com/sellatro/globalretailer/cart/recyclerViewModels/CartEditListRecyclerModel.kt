/*
 * Binds the editable cart list row. It takes the adapter that CartManager shares, loads the
 * current products, switches the adapter to edit mode and hands it this row's handlers before
 * attaching it to the nested RecyclerView. bind copies the handlers held at that moment, so the
 * setters must run before binding. Each handler defaults to a no-op. The item label shows
 * getProductCount.
 */
package com.sellatro.globalretailer.cart.recyclerViewModels

import android.support.v7.widget.LinearLayoutManager
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.adapters.CartRecyclerAdapter
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.extensions.setCountText
import com.sellatro.globalretailer.commons.extensions.setupRecyclerView
import com.sellatro.globalretailer.databinding.CartListBinding

class CartEditListRecyclerModel : Item<CartListBinding>() {
    /**
     * Unlike the list row, this handler receives an offer id and a quantity rather than a
     * CartProduct.
     */
    private var onProductClick: (offerId: Int, quantity: Int) -> Unit = { _, _ -> }
    private var onSpinnerSelected: (CartProduct, quantity: String) -> Unit = { _: CartProduct, _: String -> }
    private var onRemoveClick: (CartProduct) -> Unit = { }
    private var onAddToFav: (CartProduct) -> Unit = { }

    fun setOnProductClick(handler: (Int, Int) -> Unit) {
        this.onProductClick = handler
    }

    fun setOnSpinnerSelected(handler: (CartProduct, String) -> Unit) {
        this.onSpinnerSelected = handler
    }

    fun setOnRemoveClick(handler: (CartProduct) -> Unit) {
        this.onRemoveClick = handler
    }

    override fun bind(cartListBinding: CartListBinding?, position: Int) {
        val context = cartListBinding?.root?.context
        // A fresh manager is built on each bind because a LinearLayoutManager can be attached to
        // only one RecyclerView.
        val linearLayoutManager = LinearLayoutManager(context)
        // The adapter is shared, so the mode and handlers set here replace whatever another row
        // set last.
        val cartRecyclerAdapter = CartManager.getAdapter()
        cartRecyclerAdapter.setProducts(CartManager.getProducts())
        cartRecyclerAdapter.setMode(CartRecyclerAdapter.Mode.edit())
        cartRecyclerAdapter.setOnProductClick(onProductClick)
        cartRecyclerAdapter.setOnSpinnerSelected(onSpinnerSelected)
        cartRecyclerAdapter.setOnRemoveClick(onRemoveClick)
        cartRecyclerAdapter.setOnAddToFav(onAddToFav)
        cartListBinding?.recyclerView?.setupRecyclerView(linearLayoutManager, adapter = cartRecyclerAdapter)
        // The item count label is left unset when the binding has no context.
        context?.let { ctx ->
            cartListBinding?.tvItems?.setCountText(ctx.getString(R.string.lb_items), CartManager.getProductCount())
        }
    }

    override fun getLayout(): Int {
        return R.layout.cart_list
    }

}
