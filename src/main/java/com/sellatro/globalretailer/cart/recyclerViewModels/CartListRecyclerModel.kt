/*
 * Binds the read-only cart list row. It reuses CartManager's shared adapter, reloads the products
 * and puts the adapter in list mode. It then passes the four stored handlers to the adapter and
 * attaches it to the nested RecyclerView. Any handler not set before bind stays a no-op. The item
 * label counts CartManager.getProducts() entries rather than calling getProductCount.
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

class CartListRecyclerModel : Item<CartListBinding>() {
    private var onItemClick: (CartProduct) -> Unit = { }
    private var onSpinnerSelected: (CartProduct, quantity: String) -> Unit = { _: CartProduct, _: String -> }
    private var onRemoveClick: (CartProduct) -> Unit = { }
    private var onAddToFav: (CartProduct) -> Unit = { }

    fun setOnItemClick(handler: (CartProduct) -> Unit) {
        this.onItemClick = handler
    }

    fun setOnSpinnerSelected(handler: (CartProduct, String) -> Unit) {
        this.onSpinnerSelected = handler
    }

    fun setOnRemoveClick(handler: (CartProduct) -> Unit) {
        this.onRemoveClick = handler
    }

    fun setOnAddToFav(handler: (CartProduct) -> Unit) {
        this.onAddToFav = handler
    }

    override fun bind(cartListBinding: CartListBinding?, position: Int) {
        val context = cartListBinding?.root?.context
        val linearLayoutManager = LinearLayoutManager(context)
        // Shared with CartEditListRecyclerModel, so this row sets the list mode on every bind.
        val cartRecyclerAdapter = CartManager.getAdapter()
        // Products are reset on each bind, so the nested list shows CartManager's current contents
        // whenever the row is rebound.
        cartRecyclerAdapter.setProducts(CartManager.getProducts())
        cartRecyclerAdapter.setMode(CartRecyclerAdapter.Mode.list())
        // In this mode, taps pass the whole CartProduct rather than an offer id and quantity.
        cartRecyclerAdapter.setOnItemClick(onItemClick)
        cartRecyclerAdapter.setOnSpinnerSelected(onSpinnerSelected)
        cartRecyclerAdapter.setOnRemoveClick(onRemoveClick)
        cartRecyclerAdapter.setOnAddToFav(onAddToFav)
        cartListBinding?.recyclerView?.setupRecyclerView(linearLayoutManager, adapter = cartRecyclerAdapter)
        // No label is written when the root has no context, because getString needs one.
        context?.let { ctx ->
            cartListBinding?.tvItems?.setCountText(ctx.getString(R.string.lb_items), CartManager.getProducts().size)
        }
    }

    /**
     * This shares its layout with the edit row; only the adapter mode and the handlers differ.
     */
    override fun getLayout(): Int {
        return R.layout.cart_list
    }

}
