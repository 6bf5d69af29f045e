/*
 * Converts LinearScaleData to and from a JSON object with one key, peripheralScale. Decoding skips
 * unknown keys and tracks in a bit mask which defaulted parameters were seen. If all were seen, it
 * calls the normal constructor. Otherwise it looks up the Kotlin defaults constructor by
 * reflection, caches it, and passes the mask so omitted fields take their declared defaults.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class LinearScaleDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinearScaleData>() {
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("LinearScaleData")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("peripheralScale")
    private val peripheralScaleAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "peripheralScale")
    @Volatile
    private var constructorRef: Constructor<LinearScaleData>? = null

    override fun fromJson(reader: JsonReader): LinearScaleData {
        var peripheralScale: Float? = 0.0f
        // Every set bit marks a parameter still to be defaulted; bit 0 stands for peripheralScale,
        // so -1 means nothing has been seen yet.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    peripheralScale = peripheralScaleAdapter.fromJson(reader)
                    if (peripheralScale == null) {
                        throw Util.unexpectedNull(
                            "peripheralScale",
                            "peripheralScale", reader
                        )
                    }
                    // Clearing bit 0 records the key as present; a repeated key overwrites the
                    // value and clears the same bit again.
                    mask = mask and (0xfffffffe).toInt()
                }
            }
        }
        reader.endObject()
        // Example: input {"peripheralScale":2.5} leaves mask 0xfffffffe and goes straight to the
        // constructor; input {} keeps mask -1, so the defaults constructor fills in 1.0.
        return if (mask == (0xfffffffe).toInt()) {
            // All parameters with defaults are set
            LinearScaleData(
                peripheralScale = peripheralScale!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LinearScaleData> = this.constructorRef ?:
            LinearScaleData::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                peripheralScale,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected, so callers writing nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, `value`: LinearScaleData?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("peripheralScale")
        peripheralScaleAdapter.toJson(writer, `value`.peripheralScale)
        writer.endObject()
    }
}
