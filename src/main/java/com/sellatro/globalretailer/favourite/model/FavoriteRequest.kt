/*
 * Request body for favourites whose property categoryId is sent under "categoryId" and
 * wishlistCategoryId under "wishlistCategoryId", whereas FavoriteCategory maps its categoryId from
 * "wishlistCategoryId".
 */
package com.sellatro.globalretailer.favourite.model

import com.squareup.moshi.Json

data class FavoriteRequest(@field:Json(name = "wishlistCategoryName")
                           var categoryName: String? = "",
                           @field:Json(name = "categoryId")
                           var categoryId: Int = 0,
                           @field:Json(name = "productId")
                           var productId: Int = 0,
                           @field:Json(name = "wishlistCategoryId")
                           var wishlistCategoryId: Int = 0)
