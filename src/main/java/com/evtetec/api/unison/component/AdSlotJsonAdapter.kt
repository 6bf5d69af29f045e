/*
 * Converts AdSlot to and from JSON, reading adProfile and adStyle under the keys ap and style and
 * the other properties under their own names. fromJson collects values in locals and records in a
 * bit mask which of the four defaulted properties appeared; only index is required. When all four
 * appeared, the constructor is called directly. Otherwise a cached defaulting constructor fills
 * the gaps. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that converts [AdSlot] objects to and from JSON.
 */
class AdSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSlot>() {
    /**
     * selectName returns indices 0 to 4 in this order: index, pathSuffix, parameters, ap, style.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "pathSuffix", "parameters", "ap", "style")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    /**
     * This one String adapter is shared by pathSuffix, ap and style, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pathSuffix")

    private val parametersAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        ), emptySet(), "parameters"
    )

    @Volatile
    private var constructorRef: Constructor<AdSlot>? = null

    override fun fromJson(reader: JsonReader): AdSlot {
        var index: Int? = null
        var parameters: Map<String, String>? = null
        var pathSuffix: String? = null
        var adProfile: String? = null
        var adStyle: String? = null
        reader.beginObject()
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    index = this.intAdapter.fromJson(reader)
                    // index has no default, so it sets no mask bit, and a JSON null is an error.
                    if (index == null) {
                        throw Util.unexpectedNull("index", "index", reader)
                    }
                }

                1 -> {
                    pathSuffix = this.stringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) for pathSuffix. A JSON null is accepted.
                    mask1 = mask1 and -3
                }

                2 -> {
                    parameters = this.parametersAdapter.fromJson(reader)
                    if (parameters == null) {
                        throw Util.unexpectedNull("parameters", "parameters", reader)
                    }
                    // parameters defaults to an empty map when absent, but an explicit null is
                    // rejected above before bit 2 (value 4) is cleared.
                    mask1 = mask1 and -5
                }

                3 -> {
                    adProfile = this.stringAdapter.fromJson(reader)
                    mask1 = mask1 and -9
                }

                4 -> {
                    adStyle = this.stringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16) for adStyle, the fifth constructor parameter.
                    mask1 = mask1 and -17
                }
            }
        }
        reader.endObject()
        // -31 is -1 with 2, 4, 8 and 16 removed, so all four defaulted keys were present. The cast
        // of parameters is sound because its bit is cleared only after its null check.
        if (mask1 == -31) {
            if (index == null) {
                throw Util.missingProperty("index", "index", reader)
            } else {
                return AdSlot(
                    index.toInt(),
                    pathSuffix,
                    parameters as Map<String, String>,
                    adProfile,
                    adStyle
                )
            }
        } else {
            // Looked up once and reused. The two trailing parameter types are the Int mask and a
            // marker, which is passed as null.
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor =
                    AdSlot::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = constructor
            }
            if (index == null) {
                throw Util.missingProperty("index", "index", reader)
            } else {
                // Example: {"index":2,"ap":"x"} clears only bit 3, giving mask -9. Bits 1, 2 and 4
                // stay set, so pathSuffix and adStyle become null and parameters becomes an empty
                // map.
                return constructor!!.newInstance(index, pathSuffix, parameters, adProfile, adStyle, mask1, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("index")
            this.intAdapter.toJson(writer, value_.index)
            writer.name("pathSuffix")
            this.stringAdapter.toJson(writer, value_.pathSuffix)
            writer.name("parameters")
            this.parametersAdapter.toJson(writer, value_.parameters)
            writer.name("ap")
            this.stringAdapter.toJson(writer, value_.adProfile)
            writer.name("style")
            this.stringAdapter.toJson(writer, value_.adStyle)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        // 28 is the exact length: 21 for the prefix, 6 for "AdSlot" and 1 for ')'.
        val stringBuilder = StringBuilder(28)
        stringBuilder.append("GeneratedJsonAdapter(").append("AdSlot").append(')')
        return stringBuilder.toString()
    }
}
