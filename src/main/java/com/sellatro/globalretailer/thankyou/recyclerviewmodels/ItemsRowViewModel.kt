/*
 * Groupie row that holds a nested RecyclerView listing the cart products, read from CartManager
 * each time the row is bound. A LastAdapter maps each CartProduct to the row_items layout through
 * the cartProduct binding variable. A TypeHandler callback then fills in the formatted price and
 * an optional size line.
 */
package com.sellatro.globalretailer.thankyou.recyclerviewmodels

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.xwray.groupie.Item
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.databinding.ItemCartitemsBinding
import com.sellatro.globalretailer.databinding.RowItemsBinding

class ItemsRowViewModel : Item<ItemCartitemsBinding>() {

    override fun bind(binding: ItemCartitemsBinding?, position: Int) {
        val context = binding?.root?.context
        // A new vertical LinearLayoutManager is attached on every bind, before the adapter is
        // placed into the list.
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.let {
            LastAdapter(CartManager.getProducts(), BR.cartProduct, true).map(CartProduct::class.java, R.layout.row_items, null)
                    .into(it)
                    .handler(object : TypeHandler {
                        // Every item resolves to the same row_items type. The callback given to a
                        // reads the product already set on the row binding and does nothing when
                        // it is null.
                        override fun getItemType(item: Any, position: Int): AbsType<*> {
                            return Type<RowItemsBinding>(R.layout.row_items).a {
                                holder ->
                                val product = holder.binding.cartProduct
                                if (product != null) {
                                    val price = product.price
                                    holder.binding.priceText.text = price.formatPrice()

                                    val size = product.size
                                    // Example: size "M" shows the strSizeLabel text, a space, then
                                    // M. A null or empty size hides sizeText with GONE instead.
                                    if (!size.isNullOrEmpty()) {
                                        holder.binding.sizeText.text = "${context?.getString(R.string.strSizeLabel)} $size"
                                    } else {
                                        holder.binding.sizeText.visibility = View.GONE
                                    }

                                }
                            }
                        }
                    })
        }
    }

    override fun getLayout(): Int = R.layout.item_cartitems
}
