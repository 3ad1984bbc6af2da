/*
 * Factory that Moshi consults for each requested type. It claims only parameterized ArrayList
 * types, wrapping the adapter for the first type argument in an ArrayListAdapter. Returning null
 * lets Moshi try its other factories.
 */
package com.sellatro.globalretailer.commons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ArrayListJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
    ): JsonAdapter<*>? {
        if (Types.getRawType(type) !== ArrayList::class.java) return null
        // A raw ArrayList carries no element type to look up an adapter for, so it is declined.
        if (type !is ParameterizedType) return null
        val adapter: JsonAdapter<Any> = moshi.adapter<Any>(type.actualTypeArguments.first())
        return ArrayListAdapter(adapter)
    }
}
