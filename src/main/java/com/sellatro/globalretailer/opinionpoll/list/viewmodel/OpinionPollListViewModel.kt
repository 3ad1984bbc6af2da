/*
 * Adapts one poll entry for a data-bound list row: it exposes the name, an expiry line and that
 * line's visibility, and turns a row click into a callback carrying the entry. Visibility and text
 * both test endTime for emptiness, so a poll without an end time shows neither.
 */
package com.sellatro.globalretailer.opinionpoll.list.viewmodel

import android.content.Context
import android.databinding.BaseObservable
import android.view.View

import com.sellatro.globalretailer.commons.extensions.reformatDate
import com.sellatro.globalretailer.opinionpoll.list.model.OpinionPollListModel

class OpinionPollListViewModel(private val context: Context, private val opinionPollListModel: OpinionPollListModel,
                               private val onClickRowListener: OnClickRowListener) : BaseObservable() {

    /**
     * Each click hands this row's entry to onClickRowListener.
     */
    var onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            onClickRowListener.onClickRow(opinionPollListModel)
        }

    }
        private set

    fun getPollName(): String {
        return opinionPollListModel.pollName
    }

    fun getExpiryText(): String {
        return if (opinionPollListModel.endTime.isNotEmpty()) {
            // The time part decides the format: 00:00:00 shows only the date, while 14:30:00 shows
            // the date with 02:30 PM.
            if (opinionPollListModel.endTime.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss") == "00:00:00") {
                "Expired on ${opinionPollListModel.endTime.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy")}"
            } else {
                "Expired on ${opinionPollListModel.endTime.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy, hh:mm a")}"
            }
        } else {
            ""
        }
    }

    fun getExpiryVisibility(): Int {
        return if (opinionPollListModel.endTime.isEmpty()) View.GONE else View.VISIBLE
    }

    interface OnClickRowListener {
        fun onClickRow(data: OpinionPollListModel)

    }
}
