/*
 * Bundles a section title with the LinearLayoutManager and InfoPropertyAdapter that a bound
 * RecyclerView takes, so one model sets up a whole property list.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import android.databinding.BaseObservable
import android.support.v7.widget.LinearLayoutManager

import com.sellatro.globalretailer.productdetail.adapter.InfoPropertyAdapter

class PropertyViewModel(val title: String,
                        val layoutManager: LinearLayoutManager,
                        val adapter: InfoPropertyAdapter) : BaseObservable()
