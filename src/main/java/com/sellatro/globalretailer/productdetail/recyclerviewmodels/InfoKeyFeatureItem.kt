/*
 * Binds a key-feature row: the title goes to a text view, and the description is loaded into a
 * WebView with its list tags removed and wrapped in white font markup.
 */
package com.sellatro.globalretailer.productdetail.recyclerviewmodels

import android.graphics.Color
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowKeyFeatureBinding

class InfoKeyFeatureItem(private val title: String, private var description: String): Item<RowKeyFeatureBinding>() {

    override fun bind(binding: RowKeyFeatureBinding?, position: Int) {
        binding?.titleText?.text = title
        binding?.bodyWebView?.setBackgroundColor(Color.TRANSPARENT)

        // The stripped text is written back to the field, so later binds of the same item find no
        // list tags left to remove.
        description = description.replace("<ul>", "")
        description = description.replace("</ul>", "")
        val encodedHtml = "<font color='white'> $description </font>"
        binding?.bodyWebView?.loadDataWithBaseURL(null, encodedHtml, "text/html", "UTF-8", null)
    }

    override fun getLayout(): Int {
        return R.layout.row_key_feature
    }
}
