/*
 * Moshi adapter that reads and writes ArrayList values one element at a time through a wrapped
 * adapter for the element type. It maps between JSON arrays and lists, and between JSON null and a
 * null list.
 */
package com.sellatro.globalretailer.commons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@Suppress("UNCHECKED_CAST")
class ArrayListAdapter<T : Any>(
        private val adapter: JsonAdapter<T>
) : JsonAdapter<ArrayList<T>>() {

    override fun toJson(writer: JsonWriter, value: ArrayList<T>?) {

        // A null list writes a JSON null.
        if (value == null) { writer.nullValue(); return }
        writer.beginArray()
        value.iterator().forEach { adapter.toJson(writer, it) }
        writer.endArray()
    }

    override fun fromJson(reader: JsonReader): ArrayList<T>? {

        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // Elements the wrapped adapter reads as null are collected and then dropped, so [1,null,2]
        // reads as a two-item list.
        return mutableListOf<T?>().apply {
            reader.beginArray()
            while (reader.hasNext()) add(adapter.fromJson(reader))
            reader.endArray()
        }.filterNotNull().let(::ArrayList)
    }
}
