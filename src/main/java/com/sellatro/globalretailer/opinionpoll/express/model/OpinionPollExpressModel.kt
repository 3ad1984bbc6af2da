/*
 * Holds one poll question as Moshi reads it from the given JSON keys: text, type, required flag,
 * length limits, next question id, an answer text and a nullable list of options of the kind the
 * option adapters display and toggle.
 */
package com.sellatro.globalretailer.opinionpoll.express.model

import com.squareup.moshi.Json

data class OpinionPollExpressModel(
        @field:Json(name = "pollQuestionId")
        var pollQuestionId: Int,
        @field:Json(name = "questionText")
        var questionText: String?,
        @field:Json(name = "questionType")
        var questionType: Int,
        @field:Json(name = "isRequired")
        var isRequired: Boolean,
        @field:Json(name = "nextQuestionId")
        var nextQuestionId: Int,
        @field:Json(name = "minLength")
        var minLength: Int,
        @field:Json(name = "maxLength")
        var maxLength: Int,
        @field:Json(name = "answerText")
        var answerText: String?,
        @field:Json(name = "pollOption")
        var pollOption: ArrayList<OpinionPollOptionExpressModel>?)
