/*
 * Converts a ColorVariant to and from a JSON object with identifier, bias and value, where value
 * is a string and bias may be left out. While reading, a mask tracks whether bias was seen. When
 * bias was seen, the primary constructor is used. When it was not, a reflectively found
 * default-argument constructor, cached after the first use, fills in the class's default for bias.
 * Writing always emits all three keys in a fixed order.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureConfiguration_Variant_ColorVariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureConfiguration.Variant.ColorVariant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

    /**
     * The same string adapter serves both identifier and the string-typed value, in both reading
     * and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "bias")

    /**
     * Starts null. It is filled by the first read that lacks bias and then reused, so reflection
     * runs only until the constructor has been cached once.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureConfiguration.Variant.ColorVariant>? = null

    override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.ColorVariant {
        var identifier: String? = null
        // A dummy value for the primitive bias slot, which the constructor discards whenever mask
        // bit 1 remains set.
        var bias: Double? = 0.0
        var value_: String? = null
        // -1 sets every bit. Only bit 1, which belongs to bias at parameter position 1, is ever
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    bias = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bias",
                            "bias", reader)

                    // Bit 1 has the value 2, so ANDing with 0xfffffffd clears it and leaves
                    // 0xfffffffd, the value tested after the loop.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for value throws here. A value that never appears is reported
                    // later as a missing property instead.
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with 0xfffffffd only when bias was read. Otherwise the mask is still -1 and the
        // reflective branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            FeatureConfiguration.Variant.ColorVariant(
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                        reader),
                bias = bias!!,
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            // The lookup signature is String, double, String, int mask and the default-constructor
            // marker, in the order of the synthetic constructor's parameters.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor = constructorRef ?:
                    FeatureConfiguration.Variant.ColorVariant::class.java.getDeclaredConstructor(String::class.java,
                    Double::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // identifier and value are still required here, so a missing identifier or value
            // throws before newInstance is called.
            localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                bias,
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.ColorVariant?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        doubleAdapter.toJson(writer, value_.bias)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * The capacity of 63 is the exact length of the built text.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.ColorVariant").append(')')
    }
}
