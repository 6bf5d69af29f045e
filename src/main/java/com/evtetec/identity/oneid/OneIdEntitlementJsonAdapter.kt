/*
 * Reads and writes OneIdEntitlement as a JSON object with the keys sourceName and id. Reading
 * walks the object once, keeps the last value seen for each known key and skips any other key,
 * then builds the entitlement after the object is closed. Writing emits both keys in that fixed
 * order, so its output reads back through the same path.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneIdEntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<OneIdEntitlement>() {
    /**
     * The index of each name is what selectName returns, so the branches 0 and 1 below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourceName", "id")

    private val sourceNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceName")
    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OneIdEntitlement {
        var sourceName: String? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null sourceName throws here at once, while an absent one throws only
                // after the object is closed.
                0 -> sourceName = sourceNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceName", "sourceName", reader)
                // The boxed Long adapter accepts null, so an explicit null and an absent id both
                // leave id as null.
                1 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OneIdEntitlement(
            sourceName ?: throw Util.missingProperty("sourceName", "sourceName", reader),
            id
        )
    }

    override fun toJson(writer: JsonWriter, value_: OneIdEntitlement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourceName")
        sourceNameAdapter.toJson(writer, value_.sourceName)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact length of GeneratedJsonAdapter(OneIdEntitlement): 21 + 16 + 1
        // characters.
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(").apply {
                append("OneIdEntitlement")
            }
            append(')')
        }.toString()
    }
}
