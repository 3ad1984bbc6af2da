/*
 * Request body for one poll answer; Moshi writes its private fields under the keys given, with
 * answerId sent as AnswerText.
 */
package com.sellatro.globalretailer.opinionpoll.express.model

import com.squareup.moshi.Json

data class OpinionPollBodyModel(
        @field:Json(name = "PollMasterId")
        private val pollMasterId: Int,
        @field:Json(name = "QuestionId")
        private val questionId: Int,
        @field:Json(name = "AnswerText")
        private val answerId: String,
        @field:Json(name = "isPrevious")
        private val isPrevious: Boolean)
