/*
 * Binds one offer row. A placeholder drawable is restarted if it animates while Glide loads the
 * offer image. OfferImageRequestListener then stops it and colours the row's action button from
 * the loaded image.
 */
package com.sellatro.globalretailer.justforyou

import android.graphics.drawable.Animatable
import android.support.v4.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.StringSignature
import com.github.nitrico.lastadapter.Holder
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowOfferBinding

class OfferHolderBinder(val typeHandler: OfferTypeHandler) : (Holder<RowOfferBinding>) -> Unit {

    override fun invoke(it: Holder<RowOfferBinding>) {
        with(it.binding) {
            val colorButton = actionButton
            val imageView = image
            // Rows without a view model are left unbound. A null handler context gives a null
            // placeholder.
            viewModel?.let { model ->
                    val context = typeHandler.context
                    val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_circle_orange) }
                    (drawable as? Animatable)?.apply {
                        stop()
                        start()
                    }
                    // The view model's title string is the main image source and its subtitle is
                    // the thumbnail. Each request's cache signature is its own string, and RESULT
                    // keeps the transformed image on disk.
                    typeHandler.manager
                            .load(model.title)
                            .thumbnail(typeHandler.manager.load(model.subtitle)
                                    .signature(StringSignature(model.subtitle))
                                    .diskCacheStrategy(DiskCacheStrategy.RESULT))
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .signature(StringSignature(model.title))
                            .listener(OfferImageRequestListener(drawable, this@OfferHolderBinder, colorButton, imageView))
                            .error(R.drawable.bg_holder)
                            .placeholder(drawable)
                            .into(imageView)

            }
        }
    }

}
