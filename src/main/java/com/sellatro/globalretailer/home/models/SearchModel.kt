/*
 * Moshi-mapped search suggestion. Every field has a default, so it can also be built with no
 * arguments, and isSection and resultNotFound carry no Json name.
 */
package com.sellatro.globalretailer.home.models

import com.squareup.moshi.Json

data class SearchModel(
        @Json(name="productId")
        private var productId:Int = 0,
        @Json(name="resultText")
        var resultText:String? = null,
        @Json(name="apiParam")
        var apiParam:String? = null,
        @Json(name="isExcatMatch")
        var isExcatMatch:Boolean = true,
        var isSection : Boolean = false,
        var resultNotFound : Boolean = false
)
