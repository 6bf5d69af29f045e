/*
 * Converts VisualEffect.LinearScale to and from a JSON object whose data key holds a
 * LinearScaleData, passing that nested object to the adapter Moshi supplies for it. Any other key,
 * such as a type label, is skipped when reading.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class VisualEffect_LinearScaleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VisualEffect.LinearScale>() {
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("VisualEffect.LinearScale")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<LinearScaleData> =
        moshi.adapter(LinearScaleData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): VisualEffect.LinearScale {
        var data_: LinearScaleData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data_ = dataAdapter.fromJson(reader)
                    if (data_ == null) {
                        // An explicit JSON null for data is rejected here, separately from the
                        // missing-key check below.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        // data has no default, so an object without the key fails instead of building a
        // LinearScale.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return VisualEffect.LinearScale(
            data = data_
        )
    }

    /**
     * Writes only the data key; null input is rejected, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: VisualEffect.LinearScale?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, `value`.data)
        writer.endObject()
    }
}
