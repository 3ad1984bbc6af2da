/*
 * Glide listener for one offer image. It stops the row's placeholder animation whether the load
 * succeeds or fails. On success it derives a dominant colour from the image and passes it with the
 * row's action button to DrawableUtils. On failure it logs the error.
 */
package com.sellatro.globalretailer.justforyou

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.celites.kutils.DrawableUtils
import com.sellatro.globalretailer.commons.extensions.getAsyncPallette
import com.sellatro.globalretailer.commons.extensions.toBitmap
import timber.log.Timber

class OfferImageRequestListener(private val drawable: Drawable?,
                                private val holder: OfferHolderBinder, private val imageButton: ImageButton,
                                private val imageView: ImageView) : RequestListener<String, GlideDrawable> {
    override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {

        (drawable as? Animatable)?.stop()
        val context = holder.typeHandler.context
        // Without a context or a resource no colour is applied, and a null bitmap from toBitmap
        // skips it as well.
        if (context != null && resource != null) {
            // Tint the action button with a colour taken from the loaded image
            resource.toBitmap(context.resources)?.getAsyncPallette {
                // Black is the fallback when the palette finds no dominant colour.
                DrawableUtils.a(imageButton, it.getDominantColor(Color.BLACK))
            }
        }

        return true
    }

    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
        (drawable as? Animatable)?.stop()
        // A null exception logs nothing.
        e?.let { Timber.e(e, "Model: " + model + " isFirstResource: " + isFirstResource) }
        return true
    }
}
