/*
 * Converts ElectionHeader to and from a four-key JSON object, using one Moshi adapter per field
 * type. fromJson fills local variables according to each key's position in the options table and
 * builds the object after endObject. toJson writes id, componentHeader, badge and date in that
 * same order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ElectionHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ElectionHeader>() {
    /**
     * Indexes 0 to 3 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "componentHeader", "badge", "date")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val headerAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java, emptySet(), "componentHeader")

    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "badge")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): ElectionHeader {
        var id: String? = null
        var componentHeader: Header? = null
        var badge: Badge? = null
        var date: Date? = null
        reader.beginObject()
        // A repeated key keeps its last value, and a missing key leaves its local variable null,
        // so {} yields all four fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> componentHeader = headerAdapter.fromJson(reader)
                2 -> badge = badgeAdapter.fromJson(reader)
                3 -> date = dateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader is left just past this object for
        // whatever reads next.
        reader.endObject()
        return ElectionHeader(
            id = id,
            componentHeader = componentHeader,
            badge = badge,
            date = date
        )
    }

    override fun toJson(writer: JsonWriter, value_: ElectionHeader?) {
        if (value_ == null) {
            // Null input is refused here, and wrapping this adapter with nullSafe() writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("componentHeader")
        headerAdapter.toJson(writer, value_.componentHeader)
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 36 equals the length of GeneratedJsonAdapter(ElectionHeader): 21 prefix
        // characters, 14 for the name and 1 parenthesis.
        return (StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("ElectionHeader")
                .append(')')
                .toString())
    }
}
