/*
 * Gives every offer row the row_offer layout and an OfferHolderBinder. The binder reads this
 * handler's context and Glide manager, so all rows load images through one manager.
 */
package com.sellatro.globalretailer.justforyou

import android.content.Context
import com.bumptech.glide.RequestManager
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowOfferBinding

class OfferTypeHandler(val context: Context?, val manager: RequestManager) : TypeHandler {
    override fun getItemType(item: Any, position: Int): AbsType<*> {
        return Type<RowOfferBinding>(R.layout.row_offer)
                .onBind(OfferHolderBinder(this@OfferTypeHandler))
    }

}
