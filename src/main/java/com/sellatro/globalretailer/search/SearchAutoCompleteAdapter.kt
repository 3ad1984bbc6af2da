/*
 * Backs an autocomplete dropdown from a list of SearchModel rows, each a section header, a
 * not-found marker or an HTML result. getCount and getItem read the public items list rather than
 * ArrayAdapter's own storage, so callers fill or replace items and then notify the adapter.
 * getView inflates or reuses a row, shows either the section block or the item block, and sets the
 * result text.
 */
package com.sellatro.globalretailer.search

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.databinding.RowSearchBinding
import com.sellatro.globalretailer.home.models.SearchModel
import java.util.ArrayList

class SearchAutoCompleteAdapter(context: Context, private val layoutResId: Int, var items: ArrayList<SearchModel> = arrayListOf())
    : ArrayAdapter<String>(context, layoutResId) {

    override fun getItem(position: Int): String? {
        return getItemText(position)
    }

    override fun getCount(): Int {
        return items.size
    }

    fun getItemText(position: Int): String? {

        // `or` evaluates both flags; if either is set the row has no text and null is returned.
        if (items[position].isSection or items[position].resultNotFound) {
            return null
        }
        // resultText must be non-null for result rows, or `!!` throws; fromHtml drops the tags, so
        // "<b>Shoe</b>" becomes "Shoe".
        return Html.fromHtml(items[position].resultText!!).toString()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        if (convertView == null) {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The cast requires layoutResId to be the row_search layout; any other layout throws
            // ClassCastException.
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutResId, parent, false)
            convertView = (binding as RowSearchBinding).root
        }


        val llSection = convertView?.findViewById<LinearLayout>(R.id.llSection)
        val llItem = convertView?.findViewById<LinearLayout>(R.id.llItem)
        val tvSection = convertView?.findViewById<TextView>(R.id.tvSection)

        if (items[position].isSection) {
            // Header rows show a fixed string resource rather than the item's own text.
            tvSection?.text = context.getString(R.string.global_seartch)
            llSection?.visibility = View.VISIBLE
            llItem?.visibility = View.GONE

        } else if(items[position].resultNotFound) {
            tvSection?.text = context.getString(R.string.search_result_not_found)
            llSection?.visibility = View.VISIBLE
            llItem?.visibility = View.GONE

        }else {

            llSection?.visibility = View.GONE
            llItem?.visibility = View.VISIBLE

        }

        // Header and not-found rows give null here, so only result rows get text; their rowText
        // stays hidden inside the gone llItem.
        if (!TextUtils.isEmpty(getItemText(position)) && convertView != null) {
            val textTv = convertView.findViewById<TextView>(R.id.rowText)

            // Sets the Spanned rather than the plain string, so HTML styling such as bold remains
            // visible in the row.
            textTv?.text = Html.fromHtml(items[position].resultText!!)

        }
        return convertView
    }
}
