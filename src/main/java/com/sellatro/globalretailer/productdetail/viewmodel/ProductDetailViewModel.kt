/*
 * Backs a product detail screen through data binding: private flags hold the display state, and
 * getters expose them as View visibility constants, labels and adapters for the layout. A listing
 * item passed at construction pre-fills price, image and stock status before the detail call
 * returns. bindResponse then overwrites that state with the full ProductDetailResponse, merges
 * gallery images and calls notifyChange so bound properties are read again. Click listeners read
 * the stored response and hand actions to ProductUtilsInterface, open popups or start activities.
 * The menu popup is kept in menuPopUp so onApiResponse can route list results or errors to it, and
 * it is cleared when an anchored popup is dismissed.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.content.Context
import android.content.Intent
import android.databinding.BaseObservable
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.celites.kutils.ResourceUtils
import com.celites.kutils.TextUtils
import com.celites.kutils.makeCall
import com.celites.kutils.sendEmail
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sellatro.globalretailer.ProductUtilsInterface
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.commons.extensions.formatPriceRange
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.product360.Product360Activity
import com.sellatro.globalretailer.productdetail.PopUpView
import com.sellatro.globalretailer.productdetail.ProductFilterInterface
import com.sellatro.globalretailer.productdetail.ProductListInterface
import com.sellatro.globalretailer.productdetail.adapter.PDlImageAdapter
import com.sellatro.globalretailer.productdetail.adapter.PropertyCharacterAdapter
import com.sellatro.globalretailer.productdetail.models.GalleryImage
import com.sellatro.globalretailer.productdetail.models.ProductDetailResponse
import com.sellatro.globalretailer.productdetail.popupview.InfoPopUpView
import com.sellatro.globalretailer.productdetail.popupview.MenuPopUpView
import com.sellatro.globalretailer.productlisting.ProductDetailInterface
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.utils.Spaniard

/**
 * product, when given, is used only in init to pre-fill state; firebaseRemoteConfig defaults to
 * the shared instance and is read once, at construction, for the contact email and phone.
 */
class ProductDetailViewModel(
        productId: Int,
        val context: Context,
        product: ProductListResponse? = null,
        private val glide: RequestManager,
        private val productUtils: ProductUtilsInterface,
        private val productDetailInterface: ProductDetailInterface,
        private val productListInterface: ProductListInterface,
        private val productFilterInterface: ProductFilterInterface,
        firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) : BaseObservable() {

    /**
     * Starts as the constructor value; bindResponse replaces it with the response's id only when
     * it is 0, so a screen opened without an id takes it from the response.
     */
    var productId: Int = productId
        private set
    private var wishListed = false
    private var inCart = false
    var quantity: Int = 0
    private var menuPopUp: MenuPopUpView? = null
    private var detailResponse: ProductDetailResponse? = null
    private var hasSpecs = false
    private var hasFilters = false
    private var loading = false
    private var showPrice = false
    private var hasPropertyCharacters = false
    var propertyAdapter: PropertyCharacterAdapter? = null
        private set
    private var hasDiscount = false
    private var available = false
    private var reviewEnabled = false
    private var has360View = false
    private var viewUrl = ""
    private var placeholder = ""
    var imageUrl = ""
        private set
    /**
     * Read once at construction from SettingAPIConfig's like-enable setting; as a val it keeps
     * that value and drives loggedInVisibility.
     */
    private val loggedIn: Boolean = SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsLikeEnable())
    private val contactEmail = firebaseRemoteConfig.getString("contact_us_email")
    private val contactPhone = firebaseRemoteConfig.getString("contact_us_phoneno")

    /**
     * Shows the loading text only when a listing item exists and its isWithinMaxPrice is false; a
     * null item or a true flag starts as in stock. init and bindResponse may later replace it with
     * the out-of-stock text.
     */
    var statusText: String = context.getString(if (product?.isWithinMaxPrice == false) {
        R.string.loading_product
    } else {
        R.string.status_in_stock

    })
        private set
    val loggedInVisibility get() = if (loggedIn) View.VISIBLE else View.GONE
    val specsVisibility get() = if (hasSpecs) View.VISIBLE else View.GONE
    val filtersVisibility get() = if (hasFilters) View.VISIBLE else View.GONE
    /**
     * Sets the flag without notifying, so the loading visibilities change on screen only at the
     * next notifyChange, such as the one at the end of bindResponse.
     */
    fun setLoading(value : Boolean) { loading = value }
    val loadingVisibility get() = if (loading) View.VISIBLE else View.GONE
    val notLoadingVisibility get() = if (!loading) View.VISIBLE else View.GONE
    val priceVisibility get() = if (showPrice) View.VISIBLE else View.GONE
    val propertyVisibility get() = if (hasPropertyCharacters) View.VISIBLE else View.GONE
    val discountVisibility get() = if (hasDiscount) View.VISIBLE else View.GONE
    val availableVisibility get() = if (available) View.VISIBLE else View.GONE
    // showError puts the view model in its error state through setLoading(true).
    val errorViewVisibility get() = loadingVisibility
    val brand get() = detailResponse?.brandName ?: ""
    val description get() = detailResponse?.description ?: ""
    /**
     * GONE only when reviewEnabled and available are both true; every other combination gives
     * VISIBLE.
     */
    val purchaseVisibility get() = if (reviewEnabled) if(available) View.GONE else View.VISIBLE else View.VISIBLE
    /**
     * Builds a single ':' replaced by a rupee ImageSpan; when showPrice is false that span is
     * dropped and the prompt string is shown instead.
     */
    val priceLabel get() =
        Spaniard(":")
                .also { it.applySpanReplacing(":", span = ImageSpan(context, R.drawable.ic_icon_rupee)) }
                .spannable
                .let { if(showPrice) SpannableString(it) else SpannableString(context.getString(R.string.want_to_know_the_product_price_here)) }

    /**
     * The resource text size applies only while the price is hidden; with showPrice true it is 0f.
     */
    val labelSize get() = if(!showPrice) ResourceUtils.b(context, R.dimen.product_label_text_size) else 0f

    /**
     * Same pattern as priceLabel, with the stock icon in place of the rupee icon and the stock
     * availability string as the fallback.
     */
    val stockLabel get() =
        Spaniard(":")
                .also { it.applySpanReplacing(":", span = ImageSpan(context, R.drawable.stock_blue)) }
                .spannable
                .let { if(showPrice) SpannableString(it) else SpannableString(context.getString(R.string.stock_availability)) }

    val quantityText get() = quantity.toString()
    /**
     * A RecyclerView LayoutManager can be attached to only one RecyclerView, so this and
     * horizontalLayoutManager are separate instances.
     */
    val layoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    var priceRange: String = ""
        private set
    var price: String = ""
        private set
    var imageAdapter: PDlImageAdapter? = null
        private set
    var isCanBuy = false
        private set

    /**
     * Pre-fills from the listing item: displayPrice and maxPrice form the range, and productPrice
     * is truncated by toInt before formatting (499.99 shows as 499). The gallery starts with the
     * single listing image so bindResponse can later merge and de-duplicate it.
     */
    init {
        product?.let {
            priceRange = it.displayPrice.formatPriceRange(it.maxPrice)
            price = it.productPrice.toInt().formatPrice()
            updateDiscount(it.productPrice, it.displayPrice)
            // detailResponse is still null here, so these calls only set the local inCart and
            // wishListed flags.
            setInCart(it.isWishList)
            setWishListed(it.isLike)
            val list: ArrayList<GalleryImage> = arrayListOf(GalleryImage(imagePath = it.productImagePath))
            imageAdapter = PDlImageAdapter(context, list, glide)
            // Out of stock only when isWithinMaxPrice is true and allowedQuantity is 0 or less;
            // isCanBuy is already false at this point.
            if(it.isWithinMaxPrice) {
                if (it.allowedQuantity <= 0) {
                    statusText = context.getString(R.string.out_of_stock)
                    isCanBuy = false
                }
            }
        }
    }

    /**
     * Sets hasDiscount when the original price is nonzero and differs from the other, e.g. 500.0
     * against 450.0. It never resets the flag to false, so once set by init or any bindResponse it
     * stays on.
     */
    private fun updateDiscount(orignalPrice: Double, discountPrice: Double) {
        if(orignalPrice != 0.0 && orignalPrice != discountPrice) {
            hasDiscount = true
        }
    }

    fun setAvailable(value: Boolean) {
        available = value
    }

    val isWishListed: Boolean
        get() = wishListed

    val isInCart: Boolean
        get() = inCart

    /**
     * Keeps the local flag and the stored response's isLike in step, so later reads of
     * detailResponse see the same value.
     */
    fun setWishListed(wishListed: Boolean) {
        this.wishListed = wishListed
        detailResponse?.let {
            it.isLike = wishListed
        }
    }

    /**
     * Keeps the local flag and the stored response's isWishList in step.
     */
    fun setInCart(inCart: Boolean) {
        this.inCart = inCart
        detailResponse?.let {
            it.isWishList = inCart
        }
    }

    val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Replaces the screen state from a full detail response. All fields are set before the single
     * notifyChange at the end, so bound views read one consistent snapshot.
     */
    fun bindResponse(response: ProductDetailResponse) {
        detailResponse = response

        // The price is shown for any nonzero mcom type from SettingAPIConfig.
        showPrice = SettingAPIConfig.getMcomType() != 0
        isCanBuy = response.isMaxPriceApplicable()
        viewUrl =  response.image360Url ?: ""
        // has360View needs TextUtils.a to return false for viewUrl and URLUtil to accept it as a
        // valid URL; a null image360Url becomes "" first.
        has360View = !TextUtils.a(viewUrl) && URLUtil.isValidUrl(viewUrl)

        // With an empty gallery, imageUrl keeps its previous value; view360ClickListener passes it
        // to Product360Activity.
        if (response.galleryImages.isNotEmpty())
            imageUrl = response.galleryImages[0].imagePath

        if (productId == 0) productId = response.productId

        // quantityText shows this likeCnt value.
        quantity = response.likeCnt

        priceRange = response.displayPrice.formatPriceRange(response.maxPrice)
        price = response.productPrice.formatPrice()

        updateDiscount(response.productPrice, response.displayPrice)

        setInCart(response.isWishList)
        setWishListed(response.isLike)

        // logic to remove duplicates if data is sent by API
        if (imageAdapter != null) {
            // Appends the response images to the seeded list, then replaces the list with a copy
            // that keeps the first image for each imagePath, e.g. listing image A plus response A,
            // B gives A, B.
            imageAdapter?.galleryImages?.addAll(response.galleryImages)
            imageAdapter?.let {
                it.galleryImages = imageAdapter?.galleryImages?.distinctBy { image -> image.imagePath } as ArrayList<GalleryImage>
            }
        } else {
            imageAdapter = PDlImageAdapter(context, response.galleryImages, glide)
        }

        // The specs section shows if any one of the four text fields is non-empty.
        hasSpecs = !response.keyFeatures.isNullOrEmpty() ||
                !response.property.isNullOrEmpty() ||
                !response.description.isNullOrEmpty() ||
                !response.legalDisclaimer.isNullOrEmpty()

        // propertyAdapter and its flag are set only here; a later response with no characters
        // leaves the earlier adapter and flag in place.
        if (!response.propertyCharacterList.isNullOrEmpty()) {
            hasPropertyCharacters = true
            propertyAdapter = PropertyCharacterAdapter(context, response.propertyCharacterList!!, response.productId, productDetailInterface)
        }

        hasFilters = !response.similarProductFilter.isNullOrEmpty() || !response.relatedProducts.isNullOrEmpty()
        // Applies the same out-of-stock rule as init, gated on isMaxPriceApplicable. It runs after
        // isCanBuy is set above, so it can override that value.
        detailResponse?.let {
            if(it.isMaxPriceApplicable()) {
                if (it.allowedQuantity <= 0) {
                    statusText = context.getString(R.string.out_of_stock)
                    isCanBuy = false
                }
            }
        }
        // notifyChange marks every bindable property as changed, so all bound getters are read
        // again.
        notifyChange()
    }

    /**
     * A null response is ignored. When no menu popup is open, every case except UnauthorizedError
     * does nothing.
     */
    fun onApiResponse(response: ApiResponse<ArrayList<ProductListResponse>>?) {
        response?.let {
            when (it) {
                is ApiResponse.Success -> menuPopUp?.showProductList(it.data)
                is ApiResponse.ApiError -> menuPopUp?.showError(it.throwable)
                is ApiResponse.NoInternet -> menuPopUp?.showError(message = context.getString(R.string.no_internet))
                is ApiResponse.ServerBusyError -> menuPopUp?.showError(it.throwable)
                is ApiResponse.UnauthorizedError -> context.handleUnauthorized()
                is ApiResponse.ConnectionError -> menuPopUp?.showError(message = it.error)
                else -> {}
            }
        }
    }

    val menuClickListener = View.OnClickListener { view ->
        detailResponse?.let {
            // Uses the non-short-circuit and, so both lists are checked; the snackbar shows only
            // when both are null or empty.
            if (it.similarProductFilter.isNullOrEmpty() and it.relatedProducts.isNullOrEmpty()) {
                Snackbar.make(view, view.context.getString(R.string.no_similar_products_available), Snackbar.LENGTH_LONG)
                        .show()
            }else {
                // Kept in menuPopUp so onApiResponse can deliver results to it until a dismiss
                // clears it.
                menuPopUp = MenuPopUpView(context, it.relatedProducts, it.relatedProductOption, productDetailInterface,productListInterface, it.similarProductFilter, productFilterInterface)
                menuPopUp?.show(view)
                (view as TextView).applyAnchorStyle(menuPopUp)
            }
        }
    }

    /**
     * Acts only after a response is bound: with allowedQuantity above 0 it calls removeLike with
     * the current productId; otherwise it shows the out-of-stock message.
     */
    val cartClickListener = View.OnClickListener { view ->
        detailResponse?.let {
            if (it.allowedQuantity > 0) {
                productUtils.removeLike(productId)
            }
            else {
                view.showSnackbar(view.context.getString(R.string.msg_out_of_stock))
            }
        }
    }

    fun get360Visibility() = if (has360View) View.VISIBLE else View.GONE

    val view360ClickListener = View.OnClickListener {
        // Starts the activity from the clicked view's context, passing productId and imageUrl as
        // extras.
        val context = (it as View).context
        val intent = Intent(context, Product360Activity::class.java)
        (intent).putExtra("productId", productId)
        (intent).putExtra("intent_product_image_url", imageUrl)
        (context).startActivity(intent)
    }

    /**
     * Three outcomes: allowedQuantity of 0 or less calls removeFromCart with the response's
     * productId; otherwise a true isMaxPriceApplicable calls removeFromWishList; otherwise a popup
     * offers calling or emailing the remote-config contacts.
     */
    val inquiryClickListener = View.OnClickListener { view ->
        detailResponse?.let {
            if (it.allowedQuantity > 0) {
                if(it.isMaxPriceApplicable()) {
                    productUtils.removeFromWishList(productId)
                } else {
                    PopupMenu(view.context, view).apply {
                        menuInflater.inflate(R.menu.inquiry_menu, menu)

                        setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                // The qualified this selects the view model's context, because
                                // inside apply the bare name would resolve to PopupMenu members.
                                R.id.inquiryCall -> this@ProductDetailViewModel.context.makeCall(contactPhone)
                                R.id.inquiryEmail -> this@ProductDetailViewModel.context.sendEmail(contactEmail)

                            }
                            // Returns true for every item, which marks the click as handled.
                            true
                        }
                    }.show()
                }
            }
            else {
                productUtils.removeFromCart(it.productId)
            }
        }
    }

    val shareClickListener = View.OnClickListener {
        detailResponse?.let {
            // Uses the first gallery image; first() throws NoSuchElementException when
            // galleryImages is empty.
            val shareBody = it.productName + " \n" + " Image= " +it.galleryImages.first().imagePath

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            context.startActivity(Intent.createChooser(shareIntent, "Share Product"))

        }
    }

    val wishListAddClickListener = View.OnClickListener {
        // Passes productId with the current isWishListed value; the flag changes only through
        // setWishListed.
        productUtils.addLike(productId, this.isWishListed)
    }

    val wishListRemoveClickListener = View.OnClickListener {
        productUtils.addToWishList(productId, this.isInCart)
    }

    val infoClickListener = View.OnClickListener { view ->
        val infoPopUp = detailResponse?.let { InfoPopUpView(context, it) }
        infoPopUp?.show(view)
        (view as TextView).applyAnchorStyle(infoPopUp)
    }

    /**
     * Highlights the anchor while the popup is open and restores the quick-link colours on
     * dismiss. Any dismiss also clears menuPopUp, whichever popup it came from, so onApiResponse
     * stops routing results.
     */
    private fun TextView.applyAnchorStyle(popUp: PopUpView?){
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        setTextColor(ContextCompat.getColor(context, R.color.white))
        popUp?.popupWindow?.setOnDismissListener {
            menuPopUp?.let{
                menuPopUp = null
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.quickLinkSecondary))
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

    }



}
