/*
 * Holds data parsed by Moshi: two integer sizes and an optional list of image strings, compared by
 * value. Private setters leave Moshi, which writes the annotated fields directly, as the only
 * writer.
 */
package com.sellatro.globalretailer.product360.model

import com.squareup.moshi.Json

class Product360Model {

    /**
     * The JSON key is spelled verticleSize; changing the name here would stop the value being
     * read, leaving it at 0.
     */
    @field:Json(name = "verticleSize")
    var verticalSize: Int = 0
        private set

    @field:Json(name = "horizontalSize")
    var horizontalSize: Int = 0
        private set

    @field:Json(name = "images")
    var images: ArrayList<String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        return other is Product360Model && verticalSize == other.verticalSize && horizontalSize == other.horizontalSize && images == other.images
    }

    override fun hashCode(): Int {
        var result = verticalSize
        result = 31 * result + horizontalSize
        // A null list adds 0 here, matching equals, where two null lists compare equal.
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Product360Model(verticalSize=$verticalSize, horizontalSize=$horizontalSize, imagesArrayList=$images)"
    }

}
