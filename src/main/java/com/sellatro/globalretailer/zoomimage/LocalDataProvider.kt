/*
 * Holds one shared Glide request listener that logs load failures and successes through Timber and
 * leaves Glide's normal handling in place.
 */
package com.sellatro.globalretailer.zoomimage

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import timber.log.Timber

object LocalDataProvider {

    private var listener: RequestListener<String, GlideDrawable>? = null

    val requestListener: RequestListener<in String, GlideDrawable>
        get() {
            // The listener is created on first read and kept in the object, so later reads return
            // the same instance.
            if (listener == null) {
                listener = object : RequestListener<String, GlideDrawable> {
                    override fun onException(e: Exception?, model: String, target: Target<GlideDrawable>,
                                        isFirstResource: Boolean): Boolean {
                        Timber.e(e, model)
                        Timber.d("onException() called with: model = [%s], isFirstResource = [%s]",
                                model, isFirstResource)
                        // Returning false lets Glide pass the failure on to the target as usual.
                        return false
                    }

                    override fun onResourceReady(resource: GlideDrawable, model: String,
                                        target: Target<GlideDrawable>, isFromMemoryCache: Boolean,
                                        isFirstResource: Boolean): Boolean {
                        Timber.d("onResourceReady() called with: resource = [%s], model = [%s], target = [%s], isFromMemoryCache = [%s], isFirstResource = [%s]",
                                resource, model, target, isFromMemoryCache, isFirstResource)
                        // Returning false here too means Glide still sets the loaded resource on
                        // the target.
                        return false
                    }
                }
            }
            // The cast narrows the nullable field to the declared type; the field is non-null here
            // because the branch above has set it.
            return listener as RequestListener<String, GlideDrawable>
        }
}
