/*
 * JSON body with only a product id, used for the like, wishlist and notify calls.
 */
package com.sellatro.globalretailer.productdetail.models

import com.squareup.moshi.Json

data class ProductLikeModel(@field:Json(name = "productId") val productId: Int)
