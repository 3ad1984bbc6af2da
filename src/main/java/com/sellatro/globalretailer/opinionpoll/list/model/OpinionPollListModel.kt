/*
 * Holds one opinion-poll entry read from JSON, with read-only properties that default to zero,
 * empty and false. Equality and hashing both use all four fields, so entries with the same values
 * count as equal.
 */
package com.sellatro.globalretailer.opinionpoll.list.model

import com.squareup.moshi.Json

class OpinionPollListModel {
    @field:Json(name = "pollMasterId")
    var pollId: Int = 0
        private set
    @Json(name = "pollName")
    var pollName: String = ""
        private set
    @Json(name = "endTime")
    var endTime: String = ""
        private set
    @Json(name = "isSubmitted")
    var isSubmitted: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpinionPollListModel) return false

        if (pollId != other.pollId) return false
        if (pollName != other.pollName) return false
        if (endTime != other.endTime) return false
        if (isSubmitted != other.isSubmitted) return false

        return true
    }

    /**
     * Folds the fields in with multiplier 31; pollId 2, two empty strings and isSubmitted true
     * give 2, 62, 1922, then 59583.
     */
    override fun hashCode(): Int {
        var result = pollId
        result = 31 * result + pollName.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (if (isSubmitted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "OpinionPollListModel(pollId=$pollId, pollName=$pollName, endTime=$endTime, isSubmitted=$isSubmitted)"
    }


}
