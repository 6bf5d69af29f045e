/*
 * Reads and writes TimedMetadataData as a JSON object through three shared Moshi adapters, for
 * doubles, strings and maps of string lists. Reading matches keys by their index in a fixed name
 * list, keeps defaults for absent keys and skips unknown ones; writing emits all eight keys in the
 * same fixed order.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TimedMetadataDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimedMetadataData>() {
    /**
     * Order must match the branch numbers in fromJson; the JSON names adID and creativeID differ
     * in case from the Kotlin properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "adID",
        "adUnit", "api", "creative", "creativeID", "customer_events", "events")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "duration")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "adId")

    /**
     * Builds the Map<String, List<String>> type at run time so Moshi can pick a nested adapter; it
     * serves both customer_events and events.
     */
    private val mapAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
            "customerEvents")

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TimedMetadataData")
                .append(')')
        }
    }

    /**
     * Only duration has a non-null default, 0.0; every other field stays null unless its key
     * appears.
     */
    override fun fromJson(reader: JsonReader): TimedMetadataData {
        var duration: Double? = 0.0
        var adId: String? = null
        var adUnit: String? = null
        var api: String? = null
        var creative: String? = null
        var creativeId: String? = null
        var customerEvents: Map<String, List<String>>? = null
        var events: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example the key "customer_events" selects index 6 and is decoded as a whole
            // nested map in one call.
            when (reader.selectName(options)) {
                0 -> duration = doubleAdapter.fromJson(reader)
                1 -> adId = stringAdapter.fromJson(reader)
                2 -> adUnit = stringAdapter.fromJson(reader)
                3 -> api = stringAdapter.fromJson(reader)
                4 -> creative = stringAdapter.fromJson(reader)
                5 -> creativeId = stringAdapter.fromJson(reader)
                6 -> customerEvents = mapAdapter.fromJson(reader)
                7 -> events = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimedMetadataData(
            duration = duration,
            adId = adId,
            adUnit = adUnit,
            api = api,
            creative = creative,
            creativeId = creativeId,
            customerEvents = customerEvents,
            events = events
        )
    }

    /**
     * Refuses a null object; keys are written in options order, using the same JSON names fromJson
     * expects.
     */
    override fun toJson(writer: JsonWriter, value_: TimedMetadataData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        doubleAdapter.toJson(writer, value_.duration)
        writer.name("adID")
        stringAdapter.toJson(writer, value_.adId)
        writer.name("adUnit")
        stringAdapter.toJson(writer, value_.adUnit)
        writer.name("api")
        stringAdapter.toJson(writer, value_.api)
        writer.name("creative")
        stringAdapter.toJson(writer, value_.creative)
        writer.name("creativeID")
        stringAdapter.toJson(writer, value_.creativeId)
        writer.name("customer_events")
        mapAdapter.toJson(writer, value_.customerEvents)
        writer.name("events")
        mapAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
