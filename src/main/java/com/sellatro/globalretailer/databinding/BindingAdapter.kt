/*
 * Data-binding adapters that let layouts set padding, margin, visibility, RecyclerView setup, text
 * style and format, spinner items and image loading through custom XML attributes. The image
 * adapters build Glide requests in several variants. Each variant either uses the RequestManager
 * bound in the layout or falls back to Glide.with(context), then picks a thumbnail source (a
 * separate thumbnail URL or a 10% scaled copy) and a placeholder. Most of the Glide chains report
 * to the shared LocalDataProvider.requestListener, which is the only state these otherwise
 * independent methods share.
 */
package com.sellatro.globalretailer.databinding

import android.databinding.BindingAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.signature.StringSignature
import com.celites.kutils.ViewUtils
import com.celites.kutils.isEmptyString
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.adapters.SpinnerCustomAdapter
import com.sellatro.globalretailer.commons.RoundedCornersTransformation
import com.sellatro.globalretailer.commons.SpinnerTextView
import com.sellatro.globalretailer.commons.extensions.toSpinnerItems
import com.sellatro.globalretailer.zoomimage.LocalDataProvider

object BindingAdapter {

    @BindingAdapter("paddingDp")
    @JvmStatic
    fun setPaddingDp(view: View, dp: Float) {
        // The fraction is dropped before ViewUtils sees it, so a bound 8.9f becomes 8.
        ViewUtils.setPadding(view, dp.toInt())
    }

    @BindingAdapter("marginDp")
    @JvmStatic
    fun setMarginDp(view: View, dp: Float) {
        ViewUtils.setMargin(view, dp.toInt())
    }

    @JvmStatic
    @BindingAdapter("visibleOn")
    fun setVisibleWhenNotEmpty(view: View, constraint: CharSequence?) {
        // A null binding is turned into an empty string, so the view is shown only when
        // isEmptyString reports false for the text.
        ViewUtils.setVisible(view, !(constraint ?: "").isEmptyString())
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visibility: Boolean) {
        ViewUtils.setVisible(view, visibility)
    }

    @JvmStatic
    @BindingAdapter("layoutManager", "adapters")
    fun setLayoutAndAdapter(recyclerView: RecyclerView, manager: RecyclerView.LayoutManager?, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
        // If either value is still null, as it can be on the first bind, nothing is assigned and
        // the RecyclerView keeps its current manager and adapter.
        if(adapter != null && manager != null){
            recyclerView.layoutManager = manager
            recyclerView.adapter = adapter
        }
    }

    @JvmStatic
    @BindingAdapter("layoutManager", "adapters")
    fun setupRecyclerView(recyclerView: RecyclerView,
                          layoutManager: RecyclerView.LayoutManager,
                          adapter: RecyclerView.Adapter<*>) {
        // Tells RecyclerView that adapter changes never change its own size, so item updates do
        // not trigger a re-layout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }


    @JvmStatic
    @BindingAdapter("isSelected")
    fun setTextSelected(view: TextView, isSelected: Boolean) {
        // The selected state is what state-list drawables and colours with state_selected react
        // to.
        view.isSelected = isSelected
    }

    @BindingAdapter("circleImageUrl")
    @JvmStatic
    fun loadCircularImage(imageView: ImageView, imageUrl: String?) {
        // The image is loaded as a Bitmap so it can be wrapped in a RoundedBitmapDrawable, after
        // centerCrop has already cut it to the view's aspect ratio.
        Glide.with(imageView.context)
                .load(imageUrl)
                .asBitmap()
                .centerCrop()
                .into(object : BitmapImageViewTarget(imageView) {
                    // Replacing setResource bypasses the target's default direct bitmap set;
                    // isCircular clips the drawable to a circle whose radius is half its shorter
                    // side.
                    override fun setResource(resource: Bitmap) {
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.resources, resource)
                        circularBitmapDrawable.isCircular = true
                        imageView.setImageDrawable(circularBitmapDrawable)
                    }
                })
    }


    @BindingAdapter("app:thumbnailUrl", "app:url")
    @JvmStatic
    fun loadImageWithThumbnail(imageView: ImageView, url: String, thumbnailUrl: String?) {
        if (thumbnailUrl != null && thumbnailUrl.toString().isEmptyString()) {
            // In this branch a second full request for thumbnailUrl runs alongside the main one,
            // and its result is shown until the url image arrives.
            Glide.with(imageView.context)
                    .load(url)
                    .thumbnail(Glide.with(imageView.context)
                            .load(thumbnailUrl))
                    .placeholder(R.drawable.image_not_available)
                    .listener(LocalDataProvider.requestListener)
                    .bitmapTransform(CenterCrop(imageView.context), RoundedCornersTransformation(imageView.context,
                            Glide.get(imageView.context).bitmapPool,
                            20f, 0))
                    .into(imageView)
        } else {
            // thumbnail(0.1f) first shows the same url at a tenth of the target size, so a 400x300
            // view gets a 40x30 preview before the full image.
            Glide.with(imageView.context)
                    .load(url)
                    .thumbnail(0.1f)
                    .listener(LocalDataProvider.requestListener)
                    .placeholder(R.drawable.image_not_available)
                    .bitmapTransform(CenterCrop(imageView.context), RoundedCornersTransformation(imageView.context,
                            Glide.get(imageView.context).bitmapPool,
                            20f, 0))
                    .into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:text", "android:textFormat"])
    fun setFormattedText(view: TextView, res: String, value: Any) {
        // res is the format pattern and value its single argument, so "%d items" with 3 gives "3
        // items"; a value whose type does not match the pattern throws
        // IllegalFormatConversionException.
        view.text = String.format(res, value)
    }

    @JvmStatic
    @BindingAdapter("imageUrl", "requestManager", "imgResId", requireAll = false)
    fun loadImageOrResource(view: ImageView, imageUrl: String?, requestManager: RequestManager?, imgResId: Int = 0) {
        // Precedence is resource id, then colour string, then URL; an unset imgResId arrives as 0,
        // which means no resource.
        if (imgResId != 0) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, imgResId))

        } else if (imageUrl != null) {
            // A value such as "#FF0000" is treated as a colour and sets the background rather than
            // the image, so any earlier image stays; a malformed colour string makes parseColor
            // throw IllegalArgumentException.
            if (imageUrl.startsWith("#")) {
                view.setBackgroundColor(Color.parseColor(imageUrl))
            } else {
                // Falls back to a fresh request manager when the given one is missing
                requestManager?.load(imageUrl)
                        ?.placeholder(R.drawable.image_placeholder)
                        ?.listener(LocalDataProvider.requestListener)
                        ?.into(view)
                        ?: Glide.with(view.context)?.load(imageUrl)
                                ?.placeholder(R.drawable.image_placeholder)
                                ?.listener(LocalDataProvider.requestListener)
                                ?.into(view)
            }

        }
    }


    @JvmStatic
    @BindingAdapter(value = ["spinnerItems", "selctedItem"])
    fun setSpinnerItems(spinner: SpinnerTextView, spinnerItems: List<Int>?, selctedItem: Int) {
        // A null list leaves the spinner and its current adapter untouched.
        spinnerItems?.let {

            // distinct keeps the first occurrence of each value in order, so [3, 1, 3, 2] becomes
            // [3, 1, 2] before conversion to spinner items.
            val spinnerItemList = it.distinct().toList().toSpinnerItems()

            // A new adapter is built on every bind; selctedItem plays no part in it.
            spinner.setAdapter(SpinnerCustomAdapter(spinner.context, spinnerItemList))
        }
    }

    @JvmStatic
    @BindingAdapter("app:url", "app:requestManager", "app:thumbnailUrl", "app:cacheName", "app:placeholder",
            requireAll = false)
    /**
     * There are four paths. With no url, a static resource is shown. With a url but no manager,
     * Glide.with(context) loads it. With both and no thumbnail URL, the bound manager loads it
     * with a 10% preview. With both and a thumbnail URL, the bound manager loads it with a
     * separate thumbnail request.
     */
    fun loadImageWithPlaceholderAndSignature(imageView: ImageView,
                                             url: String?,
                                             requestManager: RequestManager?,
                                             thumbnailUrl: String?,
                                             cacheName: String?,
                                             placeholder: Int?) {

        // The loader drawable is tinted with textColor and used as the placeholder of every remote
        // load below.
        val placeholderDrawable = ContextCompat.getDrawable(imageView.context, R.drawable.ic_loader)
        placeholderDrawable?.setTint(ContextCompat.getColor(imageView.context, R.color.textColor))

        // stop() followed by start() restarts an animated loader from its beginning on each bind.
        if (placeholderDrawable is Animatable) {
            (placeholderDrawable as Animatable).stop()
            (placeholderDrawable as Animatable).start()
        }
        // A non-null, non-empty url is what separates the static-placeholder case from the two
        // request-manager cases.
        if (url == null || url!!.isEmpty() || requestManager == null) {
            if (url == null || url!!.isEmpty()) {
                // The bound placeholder resource wins when given; otherwise image_placeholder is
                // shown and no request is made.
                imageView.setImageResource(placeholder ?: R.drawable.image_placeholder)
            } else {
                if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                    // RESULT disk caching stores only the final transformed image, and dontAnimate
                    // makes the finished image replace the placeholder without a crossfade.
                    Glide.with(imageView.context)
                            .load(url)
                            .thumbnail(Glide.with(imageView.context)
                                    .load(thumbnailUrl))
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .dontAnimate()
                            .signature(StringSignature(cacheName?: url!!))
                            .error(R.drawable.image_placeholder)
                            .listener(LocalDataProvider.requestListener)
                            .placeholder(placeholderDrawable)
                            .into(imageView)
                } else {
                    Glide.with(imageView.context)
                            .load(url)
                            .thumbnail(0.1f)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .dontAnimate()
                            .signature(StringSignature(cacheName?: url!!))
                            .error(R.drawable.image_placeholder)
                            .listener(LocalDataProvider.requestListener)
                            .placeholder(placeholderDrawable)
                            .into(imageView)
                }
            }
        } else if (thumbnailUrl == null || thumbnailUrl!!.isEmpty()) {
            // Clearing cancels any earlier request on this view first, so a slower, older load
            // cannot overwrite the image requested here.
            Glide.clear(imageView)
            requestManager
                    .load(url!!)
                    .thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .signature(StringSignature(cacheName?: url!!))
                    .error(R.drawable.image_placeholder)
                    .placeholder(placeholderDrawable)
                    .listener(LocalDataProvider.requestListener)
                    .into(imageView)
        } else {
            // Same as the branch above, except that the preview comes from a separate request for
            // thumbnailUrl instead of a 10% copy of url.
            Glide.clear(imageView)
            requestManager
                    .load(url!!)
                    .thumbnail(Glide.with(imageView.context)
                            .load(thumbnailUrl))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .signature(StringSignature(cacheName?: url!!))
                    .error(R.drawable.image_placeholder)
                    .placeholder(placeholderDrawable)
                    .listener(LocalDataProvider.requestListener)
                    .into(imageView)
        }
    }


    /**
     * Works like loadImageWithPlaceholderAndSignature but always uses the url as the cache
     * signature and image_not_available as the error image. When url is null or empty, nothing is
     * loaded and the view keeps whatever it showed before.
     */
    @JvmStatic
    @BindingAdapter("app:url", "app:requestManager", "app:thumbnailUrl", requireAll = false)
    fun loadImageWithFallback(imageView: ImageView,
                              url: String?,
                              requestManager: RequestManager?,
                              thumbnailUrl: String?) {

        val placeholderDrawable = ContextCompat.getDrawable(imageView.context, R.drawable.ic_loader)
        placeholderDrawable?.setTint(ContextCompat.getColor(imageView.context, R.color.textColor))

        if (placeholderDrawable is Animatable) {
            (placeholderDrawable as Animatable).stop()
            (placeholderDrawable as Animatable).start()
        }
        // The bound manager is used only when it is present and the url is non-empty; otherwise
        // the next branch falls back to Glide.with(context).
        if (url != null && !url!!.isEmpty() && requestManager != null) {
            Glide.clear(imageView)
            if (thumbnailUrl == null || thumbnailUrl!!.isEmpty()) {
                requestManager.load(url!!)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .signature(StringSignature(url!!))
                        .error(R.drawable.image_not_available)
                        .placeholder(placeholderDrawable)
                        .listener(LocalDataProvider.requestListener)
                        .into(imageView)
            } else {
                requestManager
                        .load(url!!)
                        .thumbnail(Glide.with(imageView.context)
                                .load(thumbnailUrl))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .signature(StringSignature(url!!))
                        .error(R.drawable.image_not_available)
                        .placeholder(placeholderDrawable)
                        .listener(LocalDataProvider.requestListener)
                        .into(imageView)
            }
        } else if (url != null && !url!!.isEmpty()) {
            // This fallback path does not clear earlier requests on the view before loading.
            if (thumbnailUrl == null || thumbnailUrl!!.isEmpty()) {
                Glide.with(imageView.context)
                        .load(url)
                        .thumbnail(0.1f)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .signature(StringSignature(url!!))
                        .listener(LocalDataProvider.requestListener)
                        .error(R.drawable.image_not_available)
                        .listener(LocalDataProvider.requestListener)
                        .placeholder(placeholderDrawable)
                        .into(imageView)
            } else {
                Glide.with(imageView.context)
                        .load(url)
                        .thumbnail(Glide.with(imageView.context)
                                .load(thumbnailUrl))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .listener(LocalDataProvider.requestListener)
                        .signature(StringSignature(url!!))
                        .error(R.drawable.image_not_available)
                        .listener(LocalDataProvider.requestListener)
                        .placeholder(placeholderDrawable)
                        .into(imageView)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:textStyle"])
    fun setTextStyle(textView: TextView, textStyle: String) {
        // Only the exact string "bold" gives bold text; any other value, such as "italic", gives
        // NORMAL, and the null typeface keeps the default font family.
        when (textStyle) {
            "bold" -> textView.setTypeface(null, Typeface.BOLD)
            else -> textView.setTypeface(null, Typeface.NORMAL)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["app:strikethrough"])
    fun setStrikethroughText(textView: TextView, text: String?) {
        // A null value changes neither the text nor the paint flags.
        text?.let { _text ->
            textView.text = _text
            // The or keeps existing paint flags and adds strike-through; nothing here clears the
            // flag, so it remains on this view once set.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

}
