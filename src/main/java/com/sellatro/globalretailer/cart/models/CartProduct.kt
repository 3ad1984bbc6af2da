/*
 * Mutable cart line whose derived values (line total, stock flag and quantity choices) are
 * computed on every read from the current fields. Because of this, they follow any edit to price,
 * quantity or stock without being recalculated.
 */
package com.sellatro.globalretailer.cart.models

import com.sellatro.globalretailer.commons.extensions.MORE_QUANTITY
import com.sellatro.globalretailer.productdetail.models.PropertyCharacter
import com.squareup.moshi.Json

/**
 * A cart line as the server returns it. The line total follows price and quantity, so a quantity
 * change made on the screen shows in the totals at once; the spinner offers 1 up to the stock, at
 * most ten, then "more" where the stock is larger. propertyCharacterList holds the line's variants
 * (colour, size), as the product detail gives them: the cart's edit screen replaces the line with
 * one of them.
 */
data class CartProduct(
        @field:Json(name = "productId") var productId: Int = 0,
        @field:Json(name = "productName") var productName: String? = "",
        @field:Json(name = "desc") var desc: String? = "",
        @field:Json(name = "productCode") var productCode: String? = "",
        @field:Json(name = "image") var image: String? = "",
        @field:Json(name = "size") var size: String? = "",
        @field:Json(name = "quantity") var quantity: Int = 0,
        @field:Json(name = "price") var price: Double = 0.0,
        @field:Json(name = "discount") var discount: Double = 0.0,
        @field:Json(name = "tax") var tax: Double = 0.0,
        @field:Json(name = "stock") var stock: Int = 0,
        @field:Json(name = "rewardPoints") var rewardPoints: Int = 0,
        @field:Json(name = "isWishList") var favourite: Boolean = false,
        @field:Json(name = "productCharacteristic") var propertyCharacterList: ArrayList<PropertyCharacter>? = null
) {
    /**
     * e.g. price 250.0 and quantity 3 give 750.0; discount and tax do not enter the result.
     */
    val totalPrice: Double
        get() = price * quantity

    /**
     * Zero or negative stock counts as out of stock.
     */
    val isInStock: Boolean
        get() = stock > 0

    /**
     * Stock 12 gives 1 to 10 followed by MORE_QUANTITY, stock 4 gives 1 to 4, and stock 0 or less
     * gives an empty list, since 1..0 is empty.
     */
    val quantities: List<Int>
        get() = (1..minOf(stock, 10)).toList() + if (stock > 10) listOf(MORE_QUANTITY) else emptyList()
}
