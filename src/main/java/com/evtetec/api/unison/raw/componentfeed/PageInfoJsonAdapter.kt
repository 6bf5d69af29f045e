/*
 * Converts PageInfo to and from a JSON object, with Moshi supplying the adapter for each value
 * type. fromJson walks the object key by key and matches each name against one options table. The
 * position of the match decides which local variable is filled, and the data class is built once
 * the object is closed. toJson writes the six keys in a fixed order through the same three shared
 * adapters, so both directions agree on key names and value types.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {
    /**
     * Positions 0 to 5 here must match the when branches in fromJson, so reordering one without
     * the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endCursor", "hasNextPage", "hasPreviousPage",
        "startCursor", "totalCount", "totalPages")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "endCursor")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "hasNextPage")

    /**
     * javaObjectType asks for the boxed Integer type, so the adapter is typed to hold null where a
     * plain int could not.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var totalCount: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        // A key that repeats overwrites the earlier value, and a key that never appears leaves its
        // variable null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endCursor = stringAdapter.fromJson(reader)
                1 -> hasNextPage = booleanAdapter.fromJson(reader)
                2 -> hasPreviousPage = booleanAdapter.fromJson(reader)
                3 -> startCursor = stringAdapter.fromJson(reader)
                4 -> totalCount = integerAdapter.fromJson(reader)
                5 -> totalPages = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, nested objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage,
            hasPreviousPage = hasPreviousPage,
            startCursor = startCursor,
            totalCount = totalCount,
            totalPages = totalPages
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endCursor")
        stringAdapter.toJson(writer, value_.endCursor)
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, value_.hasNextPage)
        writer.name("hasPreviousPage")
        booleanAdapter.toJson(writer, value_.hasPreviousPage)
        writer.name("startCursor")
        stringAdapter.toJson(writer, value_.startCursor)
        writer.name("totalCount")
        integerAdapter.toJson(writer, value_.totalCount)
        writer.name("totalPages")
        integerAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 30 fits the result exactly: 21 characters of prefix, 8 for the class name
        // and 1 closing parenthesis.
        return (StringBuilder(30)
                .append("GeneratedJsonAdapter(")
                .append("PageInfo")
                .append(')')
                .toString())
    }
}
