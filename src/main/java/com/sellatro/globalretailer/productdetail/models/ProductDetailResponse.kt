/*
 * Models the JSON body of a product detail response, with Moshi names mapping server keys onto
 * Kotlin properties. It covers pricing, stock, likes, gallery, properties, related products and
 * similarity filters. Most reference fields are nullable, while galleryImages and the primitive
 * fields are declared non-null.
 */
package com.sellatro.globalretailer.productdetail.models

import com.squareup.moshi.Json
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig

import java.util.ArrayList

/**
 * Several server keys differ from the property names: gallaryImages feeds galleryImages,
 * productCharacteristic feeds propertyCharacterList, isWishlist feeds isWishList, and
 * product3dview feeds image360Url. In isMaxPriceApplicable, toInt truncates displayPrice. So with
 * displayPrice 19.99 and maxPrice 19 the check holds when the configured type is 1, but maxPrice
 * 20 fails it.
 */
data class ProductDetailResponse(
    @field:Json(name = "relatedProducts") var relatedProducts: ArrayList<ProductListResponse>?,
    @field:Json(name = "reviews") var reviews: ArrayList<Any>?,
    @field:Json(name = "gallaryImages") var galleryImages: ArrayList<GalleryImage>,
    @field:Json(name = "productId") var productId: Int,
    @field:Json(name = "identifierKey") var identifierKey: String?,
    @field:Json(name = "productName") var productName: String?,
    @field:Json(name = "productPrice") var productPrice: Double,
    @field:Json(name = "displayPrice") var displayPrice: Double,
    @field:Json(name = "discountPerc") var discountPerc: Int,
    @field:Json(name = "keyFeatures") var keyFeatures: String?,
    @field:Json(name = "description") var description : String?,
    @field:Json(name = "legalDisclaimer") var legalDisclaimer : String?,
    @field:Json(name = "giftWrapPrice") var giftWrapPrice: Int,
    @field:Json(name = "isWishlist") var isWishList: Boolean,
    @field:Json(name = "allowedQuantity") var allowedQuantity: Int,
    @field:Json(name = "maxPrice") var maxPrice : Int,
    @field:Json(name = "productSubTitle") var productSubTitle : String?,
    @field:Json(name = "buyingPrice") var buyingPrice : Double,
    @field:Json(name = "brandName") var brandName : String?,
    @field:Json(name = "productImagePath") var productImagePath : String?,
    @field:Json(name = "isSponsored") var isSponsored : Boolean,
    @field:Json(name = "isNewArrival") var isNewArrival : Boolean,
    @field:Json(name = "rating") var rating: Double,
    @field:Json(name = "promotionId") var promotionId : String?,
    @field:Json(name = "stockQuantity") var stockQuantity: Int,
    @field:Json(name = "isLike") var isLike : Boolean,
    @field:Json(name = "likeCnt") var likeCnt: Int,
    @field:Json(name = "review") var review: Int,
    @field:Json(name = "property") var property: ArrayList<PropertyDetail>?,
    @field:Json(name = "productCharacteristic") var propertyCharacterList: ArrayList<PropertyCharacter>?,
    @field:Json(name = "product3dview") var image360Url: String?,
    @field:Json(name = "relatedProductOption") var relatedProductOption: ArrayList<ProductOptionModel>?,
    @field:Json(name = "similarProductFilter") var similarProductFilter: ArrayList<ProductFilter>?
) {
// True when the configured type is 1 and the max price is unset or equal to the display price
fun isMaxPriceApplicable() = SettingAPIConfig.getMcomType() == 1 && (maxPrice == 0 || maxPrice == displayPrice.toInt())
}
