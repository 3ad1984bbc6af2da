/*
 * Binds a product-detail row that shows a title and an HTML description through a Groupie
 * data-binding Item. The same description goes to a view model as styled text and, unparsed, to a
 * WebView.
 */
package com.sellatro.globalretailer.productdetail.recyclerviewmodels

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowDetailInfoDescBinding
import com.sellatro.globalretailer.productlisting.viewmodel.RowDetailInfoViewModel

class InfoDescItem(private val title: String, private val description: String): Item<RowDetailInfoDescBinding>() {

    override fun bind(binding: RowDetailInfoDescBinding?, position: Int) {
        val styledDesc: Spanned
        // From API 24 (N) the legacy-mode flag is passed; older platforms only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            styledDesc = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            styledDesc = Html.fromHtml(description)
        }
        val viewModel = RowDetailInfoViewModel(title, styledDesc)
        binding?.rowDetailInfoViewModel = viewModel
        // The transparent background lets the row's own background show behind the HTML.
        binding?.descWebView?.setBackgroundColor(Color.TRANSPARENT)
        binding?.descWebView?.loadDataWithBaseURL(null, description, "text/html", "utf-8", null)
    }

    override fun getLayout(): Int {
        return R.layout.row_detail_info_desc
    }
}
