/*
 * Puts a converter in front of the next body converter that returns null for a zero-length
 * response body instead of parsing it. A length of -1, meaning unknown, still goes to the next
 * converter.
 */
package com.sellatro.globalretailer.commons

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        val converter = retrofit?.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else converter?.convert(body)
        }
    }
}
