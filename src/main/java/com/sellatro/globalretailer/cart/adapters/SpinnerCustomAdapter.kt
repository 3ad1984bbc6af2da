package com.sellatro.globalretailer.cart.adapters

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The quantity choices of a cart row's SpinnerTextView, one text row each.
 */
class SpinnerCustomAdapter(context: Context, items: List<String>) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items)
