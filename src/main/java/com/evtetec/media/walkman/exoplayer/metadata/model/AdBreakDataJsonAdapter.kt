/*
 * Reads and writes AdBreakData as a JSON object without reflection. Three shared Moshi adapters,
 * for doubles, ints and strings, handle each field by its type, and a fixed list of key names lets
 * the reader match keys by index. Reading starts from the same defaults as the data class,
 * overwrites only the keys it finds and skips any others; writing emits all twelve keys in one
 * fixed order.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdBreakDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdBreakData>() {
    /**
     * Key order must match the branch numbers in fromJson; moving a key here without renumbering
     * its branch would store its value in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_dur",
        "ad_index", "ad_offset", "ad_slate", "break_dur_act", "break_dur_req",
        "break_index", "dmm_data_not_ready", "num_ads", "id", "class",
        "startDate")

    /**
     * One adapter serves all four Double fields, the next all five Int fields and the last all
     * three String fields.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "duration")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("AdBreakData")
                .append(')')
        }
    }

    /**
     * Locals start at the data class defaults, so an absent key keeps its default, for example
     * break_dur_req stays -1.0 and num_ads stays 1, while a key present with JSON null replaces
     * the default with null.
     */
    override fun fromJson(reader: JsonReader): AdBreakData {
        var duration: Double? = 0.0
        var index: Int? = 0
        var offset: Double? = 0.0
        var slate: Int? = 0
        var breakDuration: Double? = 0.0
        var breakDurationReq: Double? = -1.0
        var breakIndex: Int? = 0
        var dataNotReady: Int? = 0
        var count: Int? = 1
        var id: String? = null
        var type: String? = null
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched key's position in options, or -1 for any other key; for
            // example "break_index" gives 6 and fills breakIndex. A repeated key keeps its last
            // value.
            when (reader.selectName(options))  {
                0 -> duration = doubleAdapter.fromJson(reader)
                1 -> index = integerAdapter.fromJson(reader)
                2 -> offset = doubleAdapter.fromJson(reader)
                3 -> slate = integerAdapter.fromJson(reader)
                4 -> breakDuration = doubleAdapter.fromJson(reader)
                5 -> breakDurationReq = doubleAdapter.fromJson(reader)
                6 -> breakIndex = integerAdapter.fromJson(reader)
                7 -> dataNotReady = integerAdapter.fromJson(reader)
                8 -> count = integerAdapter.fromJson(reader)
                9 -> id = stringAdapter.fromJson(reader)
                10 -> type = stringAdapter.fromJson(reader)
                11 -> startDate = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdBreakData(
            duration = duration,
            index = index,
            offset = offset,
            slate = slate,
            breakDuration = breakDuration,
            breakDurationReq = breakDurationReq,
            breakIndex = breakIndex,
            dataNotReady = dataNotReady,
            count = count,
            id = id,
            type = type,
            startDate = startDate
        )
    }

    /**
     * A null object fails instead of becoming JSON null. Keys are written in options order under
     * the same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AdBreakData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_dur")
        doubleAdapter.toJson(writer, value_.duration)
        writer.name("ad_index")
        integerAdapter.toJson(writer, value_.index)
        writer.name("ad_offset")
        doubleAdapter.toJson(writer, value_.offset)
        writer.name("ad_slate")
        integerAdapter.toJson(writer, value_.slate)
        writer.name("break_dur_act")
        doubleAdapter.toJson(writer, value_.breakDuration)
        writer.name("break_dur_req")
        doubleAdapter.toJson(writer, value_.breakDurationReq)
        writer.name("break_index")
        integerAdapter.toJson(writer, value_.breakIndex)
        writer.name("dmm_data_not_ready")
        integerAdapter.toJson(writer, value_.dataNotReady)
        writer.name("num_ads")
        integerAdapter.toJson(writer, value_.count)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("class")
        stringAdapter.toJson(writer, value_.type)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }
}
