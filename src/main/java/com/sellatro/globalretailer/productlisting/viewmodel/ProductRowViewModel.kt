/*
 * Turns one ProductListResponse into display values for a product row: image URLs, price and
 * discount text, badge state and icons, and color and size adapters. The init block runs once at
 * construction to set badge visibility and build the adapters, so most values stay fixed for the
 * life of the object. The click listeners pass the product id, flags and itemPosition to the
 * optional ProductUtilsInterface, and they do nothing when it is null.
 */
package com.sellatro.globalretailer.productlisting.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bumptech.glide.RequestManager
import com.sellatro.globalretailer.ProductUtilsInterface
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.models.ColorList
import com.sellatro.globalretailer.cart.models.SizeList
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.formatPriceRange
import com.sellatro.globalretailer.productlisting.adapter.ColorAdapter
import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter
import com.sellatro.globalretailer.productlisting.adapter.SizeAdapter
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

class ProductRowViewModel(
    private val context: Context,
    val product: ProductListResponse,
    val glide: RequestManager,
    isLikeEnable:Boolean = false,
    private val productUtilsInterface : ProductUtilsInterface? = null,
    val itemPosition:Int = 0,
    private val viewType:Int
) : BaseObservable() {
    /**
     * Horizontal layout managers, one for the color strip and one for the size strip of this row.
     */
    val colorLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val sizeLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
     /**
      * These stay null when the matching product string is null or empty, so layouts must handle a
      * missing adapter.
      */
     var colorAdapter : ColorAdapter? = null
     var sizeAdapter : SizeAdapter? = null

    /**
     * List rows show up to 5 colors or sizes, and any other view type up to 10. It is declared
     * above the init block so it is set before initColors and initSizes read it.
     */
    private val maxItems = if(viewType == ProductListAdapter.listViewType) 5 else 10
    /**
     * Availability is shown only for products flagged isWithinMaxPrice.
     */
    val availabilityVisibility = if(product.isWithinMaxPrice) View.VISIBLE else View.GONE
    /**
     * Expanding the row turns likeEnabled off; collapsing it again does not turn it back on.
     */
    var expanded = false
        set(value) {
            field = value
            if (value) {
                likeEnabled= false
            }
        }

    @Bindable
     var likeEnabled = isLikeEnable

    /**
     * Computed once at construction, while expanded is still false, so it equals the initial
     * likeEnabled.
     */
    @Bindable
    val likeButtonVisible = likeEnabled && !expanded






    /**
     * Appends width and height query parameters to the same image path; for example, img.jpg
     * becomes img.jpg?w=500&h=500.
     */
    val imageUrlLarge = "${product.productImagePath}?w=500&h=500"
    val imageUrlSmall = "${product.productImagePath}?w=100&h=100"
    val brandName = product.productName
    val productTitle = product.brandName




    /**
     * Combines displayPrice and maxPrice into one range string using the formatPriceRange
     * extension.
     */
    val priceText = product.displayPrice.formatPriceRange(product.maxPrice)

    var badgeVisibility = View.GONE
    private var badgeDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.badge_background_new)
    private var badgeText = "NEW"
     /**
      * productPrice is truncated to Int before formatting, so 19.99 is formatted as 19.
      */
     val strikePriceText= product.productPrice.toInt().formatPrice()
    /**
     * A discountPercentage of 20 gives "20% OFF".
     */
    val discountText= "${product.discountPercentage}% OFF"

    init {
        initBadgeVisibility()
        initColors()
        initSizes()
    }

    /**
     * Splits the comma-separated multipleColor string and keeps at most maxItems entries, marking
     * as selected any entry equal to product.color. Entries past index maxItems - 1 are dropped,
     * so a list row with seven colors keeps only the first five.
     */
    private fun initColors() {
        val colorString = product.multipleColor
        if (!colorString.isNullOrEmpty()) {
            val tempColorList = colorString.split(",")
            val colorList = arrayListOf<ColorList>()
            var index= 0
            for(item in tempColorList){
                if(index<maxItems-1) {
                    colorList.add(ColorList(item, select = item == product.color))
                }
                else if(index == maxItems-1){
                    colorList.add(ColorList(item, select = item == product.color))
                }
                index++
            }
            if (colorList.isNotEmpty()) {
                colorAdapter = ColorAdapter(context, glide, colorList, maxItems)
            }
        }
    }

    /**
     * Works like initColors but uses multipleSize and product.size. With maxItems 5 and the sizes
     * S,M,L,XL,XXL,3XL, the sizes S to XL are added, index 4 becomes the marker and 3XL is
     * dropped, leaving five entries.
     */
    private fun initSizes() {
        val sizeString = product.multipleSize
        if (!sizeString.isNullOrEmpty()) {
            val tempSizeList = sizeString.split(",")

            val sizeList = arrayListOf<SizeList>()

            var index= 0
            for(item in tempSizeList){
                if(index<maxItems-1) {
                    sizeList.add(SizeList(select = item == product.size, value = item))
                }else if(index == maxItems-1){
                    // the last slot shows a "+" marker instead of a size
                    sizeList.add(SizeList(value = "+"))
                }
                index++
            }
            if (sizeList.isNotEmpty()) {
                sizeAdapter = SizeAdapter(context, sizeList, maxItems)
            }
        }
    }

    /**
     * Shows the badge for new arrivals or for any nonzero discount; otherwise it stays GONE. Being
     * a new arrival takes precedence in getBadgeDrawable and getBadgeText.
     */
    private fun initBadgeVisibility() {
        if (product.isNewArrival) {
            badgeVisibility = View.VISIBLE
        } else if (product.discountPercentage != 0) {
            badgeVisibility = View.VISIBLE
        }
    }
    fun getBadgeDrawable() : Drawable?{
        if (product.isNewArrival) {
            return ContextCompat.getDrawable(context, R.drawable.badge_background_new)
        }else{
            return ContextCompat.getDrawable(context, R.drawable.badge_background)
        }
    }

    fun getBadgeText() : String {
        // A 30 percent discount gives 30% and OFF on two separate lines.
        return if (product.isNewArrival) "NEW" else "${product.discountPercentage}%\nOFF"

    }
    fun getStrikePriceVisibility() : Int{
        // Hidden only when displayPrice is exactly 0.0.
        return if (product.displayPrice ==0.0) View.GONE else View.VISIBLE
    }
    fun getDiscountVisibility() : Int{
        // Hidden when productPrice is 0.0 or exactly equal to displayPrice, meaning no reduction
        // is shown.
        return if (product.productPrice ==0.0 || product.productPrice == product.displayPrice) View.GONE else View.VISIBLE
    }
    fun getNewBadgeVisibility() : Int{
        // Unlike badgeVisibility, this requires both a new arrival and a nonzero discount.
        return if (product.isNewArrival && product.discountPercentage != 0) View.VISIBLE else View.GONE
    }

    /**
     * Black icon when the product is already in the wish list, white otherwise.
     */
    fun getLikeIcon() : Drawable?{
        return if(product.isWishList) ContextCompat.getDrawable(context, R.drawable.wishlist_black_ico)
        else ContextCompat.getDrawable(context, R.drawable.wishlist_white_ico)
    }
    fun getFavouriteIcon() : Drawable?{
        return if(product.isLike) ContextCompat.getDrawable(context, R.drawable.like_full)
        else ContextCompat.getDrawable(context, R.drawable.like_empty)
    }

    /**
     * Passes the current isWishList flag and the row position to addToWishList; what happens next
     * is left to the callee.
     */
    val addToCartClick  = View.OnClickListener {
        productUtilsInterface?.addToWishList(product.productId, product.isWishList, itemPosition)
    }


    val likeClick = View.OnClickListener {
        // Branches on allowedQuantity: a positive quantity calls removeFromWishList, while zero or
        // a negative value calls removeFromCart.
        if(product.allowedQuantity>0) {
            productUtilsInterface?.removeFromWishList(product.productId)
        }
        else{
            productUtilsInterface?.removeFromCart(product.productId)
        }
    }

    val quickViewClick = View.OnClickListener {
        // Sends the current isLike flag and the row position to addLike.
        productUtilsInterface?.addLike(product.productId, product.isLike, itemPosition)
    }



}
