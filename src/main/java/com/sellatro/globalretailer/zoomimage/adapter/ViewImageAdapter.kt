/*
 * Supplies ViewPager pages that each show one image from a URL list in a zoomable TouchImageView
 * inside a white, full-size frame. instantiateItem builds the page and adds it to the container,
 * but the Glide request waits until the image view's first global layout has run. An optional
 * progress bar, shared by all pages, is shown when a page is created and hidden when its load
 * succeeds or fails. destroyItem removes the same frame that instantiateItem returned, which
 * matches the identity check in isViewFromObject.
 */
package com.sellatro.globalretailer.zoomimage.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.signature.StringSignature
import com.sellatro.globalretailer.zoomimage.LocalDataProvider
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.zoomimage.TouchImageView

import java.util.ArrayList

class ViewImageAdapter(private val glide: RequestManager,
                       private val imageList: ArrayList<String>,
                       private val progressBar: ProgressBar?) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return createPageView(container, position)
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key for each page is the frame view itself, so an identity comparison is enough to
        // match a page to its view.
        return view === `object`
    }

    fun createPageView(container: ViewGroup, position: Int): View {
        // Each page created shows the bar again; only the callbacks in loadImage hide it.
        setProgressVisible(true)
        val context = container.context
        val imageView = TouchImageView(context)

        val layout = FrameLayout(context)
        layout.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
        layout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)

        imageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)

        layout.addView(imageView)
        container.addView(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        // Loading waits for layout so the view has been measured before Glide sizes the request.
        // The listener removes itself first, so each page starts one load, using the position
        // captured when the page was created.
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadImage(imageView, imageList[position])
            }
        })
        return layout
    }

    private fun loadImage(imageView: ImageView, s: String) {
        val context = imageView.context
        // This fallback bitmap is decoded on every call and is used as the error drawable if the
        // full request fails.
        val drawable = BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, R.drawable.dummy))
        // The signature is keyed on the URL string, so Glide keeps separate cache entries for
        // different URLs.
        val singnature = StringSignature(s)
        // A reduced-size 800x800 variant is loaded as thumbnail before the full image
        glide.load(s)
                .thumbnail(glide.load(s + "?w=800&h=800").diskCacheStrategy(DiskCacheStrategy.RESULT).signature(StringSignature(s + "?w=800&h=800")))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .signature(singnature)
                .placeholder(android.R.color.transparent)
                .error(drawable)
                .fitCenter()
                .crossFade()
                .listener(LocalDataProvider.requestListener)
                .into(object : SimpleTarget<GlideDrawable>() {
                    override fun onResourceReady(resource: GlideDrawable, glideAnimation: GlideAnimation<in GlideDrawable>) {
                        setProgressVisible(false)
                        imageView.setImageDrawable(resource)
                    }

                    // Glide passes the error drawable here, so the view ends up showing the
                    // decoded fallback image.
                    override fun onLoadFailed(e: Exception?, drawable: Drawable?) {
                        super.onLoadFailed(e, drawable)
                        setProgressVisible(false)
                        imageView.setImageDrawable(drawable)
                    }
                })
    }

    private fun setProgressVisible(visible: Boolean) {
        // With no progress bar this does nothing.
        progressBar?.let{
            it.visibility= if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the FrameLayout returned by createPageView, so the whole page is removed.
        container.removeView(`object` as View)
    }
}
