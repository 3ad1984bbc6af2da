/*
 * Shows cart lines in one of two row layouts and appends spacer rows after them. Item clicks,
 * quantity choices, removal, favouriting and variant swaps go to handlers the owner sets, and each
 * handler does nothing until it is set. setProducts swaps the whole list and redraws. setMode
 * redraws only when the layout actually changes. Each bind reads the product at its position and
 * sets the row's listeners again, so a recycled row acts on its current product.
 */
package com.sellatro.globalretailer.cart.adapters

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.nitrico.lastadapter.LastAdapter
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.viewmodels.PropertyHeaderViewModel
import com.sellatro.globalretailer.commons.SpinnerTextView
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.databinding.RowCartBinding
import com.sellatro.globalretailer.databinding.RowCartEditBinding
import com.sellatro.globalretailer.productdetail.adapter.PropertyAdapter
import com.sellatro.globalretailer.productlisting.ProductDetailInterface
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

/**
 * The cart's product rows, one instance shared by the cart and its edit screen through
 * CartManager. The mode picks the row layout; rows added with add() (the segregation spacer)
 * follow the products.
 */
class CartRecyclerAdapter : RecyclerView.Adapter<CartRecyclerAdapter.ViewHolder>() {

    /**
     * The private constructor limits modes to list() and edit(). Each call makes a new object, so
     * setMode compares layouts rather than instances.
     */
    class Mode private constructor(val layout: Int) {
        companion object {
            fun list() = Mode(R.layout.row_cart)
            fun edit() = Mode(R.layout.row_cart_edit)
        }
    }

    /**
     * segregation is one shared instance, and add() checks it with contains, which for a plain
     * Any() means identity, so adding it from several places still gives one spacer.
     */
    companion object {
        /**
         * The spacer row between the products and what follows them.
         */
        val segregation = Any()
    }

    /**
     * binding is null only for spacer rows, and onBindViewHolder returns early for those.
     */
    class ViewHolder(val view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    /**
     * setProducts keeps the list as given, without copying it, and every bind reads from it.
     */
    private var products: List<CartProduct> = ArrayList()
    /**
     * Every footer is drawn as the same spacer, whatever object was added.
     */
    private val footers = ArrayList<Any>()
    private var mode = Mode.list()
    private var onItemClick: (CartProduct) -> Unit = {}
    private var onSpinnerSelected: (CartProduct, String) -> Unit = { _, _ -> }
    private var onRemoveClick: (CartProduct) -> Unit = {}
    private var onAddToFav: (CartProduct) -> Unit = {}
    private var onProductClick: (Int, Int) -> Unit = { _, _ -> }

    fun setProducts(items: List<CartProduct>) {
        products = items
        notifyDataSetChanged()
    }

    /**
     * Adds a row after the products once; adding the same row again changes nothing.
     */
    fun add(row: Any) {
        if (!footers.contains(row)) {
            footers.add(row)
            // itemCount already includes the new row, so itemCount - 1 is its position: with 3
            // products and no footers, the spacer lands at position 3.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun setMode(mode: Mode) {
        if (this.mode.layout != mode.layout) {
            this.mode = mode
            notifyDataSetChanged()
        }
    }

    fun setOnItemClick(handler: (CartProduct) -> Unit) {
        onItemClick = handler
    }

    /**
     * In edit mode: replace the product of a row (its id) with another (the new id).
     */
    fun setOnProductClick(handler: (Int, Int) -> Unit) {
        onProductClick = handler
    }

    fun setOnSpinnerSelected(handler: (CartProduct, String) -> Unit) {
        onSpinnerSelected = handler
    }

    fun setOnRemoveClick(handler: (CartProduct) -> Unit) {
        onRemoveClick = handler
    }

    fun setOnAddToFav(handler: (CartProduct) -> Unit) {
        onAddToFav = handler
    }

    override fun getItemCount() = products.size + footers.size

    /**
     * Footers get view type 0, which onCreateViewHolder treats as the spacer. Product rows use the
     * layout id itself as the type, so switching mode also switches view holders.
     */
    override fun getItemViewType(position: Int) = if (position < products.size) mode.layout else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 0) {
            val spacer = View(parent.context)
            // Full width, and as tall as the item_nav_padding dimension.
            spacer.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.resources.getDimensionPixelSize(R.dimen.item_nav_padding))
            return ViewHolder(spacer, null)
        }
        // The view type is the layout resource id, inflated through data binding. attachToParent
        // is false because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Spacer holders carry no binding and return here, so products[position] is read only for
        // product positions.
        val binding = holder.binding ?: return
        val product = products[position]
        val spinner: SpinnerTextView
        if (binding is RowCartBinding) {
            binding.setProduct(product)
            // Two decimals with no symbol, e.g. 49.9 shows as "49.90".
            binding.priceText.text = product.price.formatPrice()
            binding.sizeValue.text = product.size
            binding.addToFavButton.setOnClickListener { onAddToFav(product) }
            binding.removeButton.setOnClickListener { onRemoveClick(product) }
            spinner = binding.quantitySpinner
        } else {
            (binding as RowCartEditBinding).setProduct(product)
            spinner = binding.quantitySpinner
            bindVariants(binding, product)
        }
        // Applies setProduct now rather than on the next frame, so a recycled row does not briefly
        // show the previous product.
        binding.executePendingBindings()
        holder.view.setOnClickListener { onItemClick(product) }
        // Set again on every bind so the callback captures this row's product.
        spinner.setOnItemSelectedListener(object : SpinnerTextView.setOnItemClick {
            override fun onItemSelected(position: Int, item: String) = onSpinnerSelected(product, item)
        })
    }

    /**
     * One row per characteristic (colour, size) with its variants; choosing another variant
     * replaces the line's product with it.
     */
    private fun bindVariants(binding: RowCartEditBinding, product: CartProduct) {
        val context = binding.root.context
        val replace = object : ProductDetailInterface {
            // productId is the chosen variant. The handler receives the line's current product id
            // first and the new id second.
            override fun loadProductDetail(response: ProductListResponse?, productId: Int) = onProductClick(product.productId, productId)
        }
        // Before building the adapters, marks the line's own variant as selected in every
        // characteristic list. This writes into the product's own variant objects.
        val headers = product.propertyCharacterList.orEmpty().map { character ->
            character.list.forEach { it.isSelected = it.productId == product.productId }
            PropertyHeaderViewModel(character.characteristicName, PropertyAdapter(context, character.list, replace, null),
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        }
        binding.propertyRecycler.layoutManager = LinearLayoutManager(context)
        // A new LastAdapter is made on every bind; it maps each header to row_cart_property_char
        // and binds it as viewModel.
        LastAdapter(headers, BR.viewModel).map<PropertyHeaderViewModel>(R.layout.row_cart_property_char).into(binding.propertyRecycler)
    }
}
