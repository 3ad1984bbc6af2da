/*
 * Cart, like and wishlist actions by product id; the add calls also take a refresh flag and a user
 * id that defaults to 0.
 */
package com.sellatro.globalretailer

interface ProductUtilsInterface {
    fun removeFromCart(productId: Int)
    fun addLike(productId: Int, isRefresh: Boolean, curUserID: Int = 0)
    fun removeLike(productId: Int)
    fun addToWishList(productId: Int, isRefresh: Boolean, curUserID: Int = 0)
    fun removeFromWishList(productId: Int)
}
