/*
 * Wraps one poll option for data binding: optionText reads the model's text on every access, and
 * isCheckedAns is fixed at construction.
 */
package com.sellatro.globalretailer.opinionpoll.express.viewmodel

import android.content.Context
import android.databinding.BaseObservable

import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollOptionExpressModel

class OpinionPollOptionExpressViewModel(private val context: Context, private val model: OpinionPollOptionExpressModel, val isCheckedAns: Boolean) : BaseObservable() {

    val optionText: String
        get() = model.optionText


}
