/*
 * Reads and writes a StringVariant as a JSON object with identifier, bias and value keys through
 * Moshi. fromJson collects the fields into locals and keeps a bit mask that records whether bias
 * was given. When bias is present it calls the primary constructor. When bias is absent it calls
 * the synthetic defaults constructor, which is looked up once by reflection and then cached.
 * toJson writes all three keys.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FeatureConfiguration_Variant_StringVariantJsonAdapter(moshi: Moshi) :
        JsonAdapter<FeatureConfiguration.Variant.StringVariant>() {
    /**
     * The position of each name is the index selectName returns in fromJson: 0 is identifier, 1 is
     * bias and 2 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "identifier",
            "bias",
            "value")
    /**
     * The same String adapter reads and writes both identifier and value.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "identifier")
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "bias")
    /**
     * Volatile, so a constructor cached by one thread is visible to others; if two threads race,
     * the lookup just runs twice and finds the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<FeatureConfiguration.Variant.StringVariant>? = null

    override fun fromJson(reader: JsonReader): FeatureConfiguration.Variant.StringVariant {
        var identifier: String? = null
        // The 0.0 is only a placeholder; when bias is absent its mask bit stays set, so the
        // defaults constructor uses the declared default instead of this argument.
        var bias: Double? = 0.0
        var value_: String? = null
        // All bits start set, meaning every parameter counts as missing; only bit 1, the bit for
        // bias, is ever cleared.
        var mask0 = -1
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for identifier throws right away instead of reaching the
                // missing-property check.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> {
                    bias = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bias", "bias", reader)
                    // Clearing bit 1 marks bias as supplied: -1 and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Equal only when bias was read; identifier and value have no default, so if either is
        // absent, missingProperty is thrown on both branches.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FeatureConfiguration.Variant.StringVariant(
                    identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                    bias = bias!!,
                    value = value_ ?: throw Util.missingProperty("value__", "value", reader))
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FeatureConfiguration.Variant.StringVariant> =
                    this.constructorCache ?: FeatureConfiguration.Variant.StringVariant::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType,
                            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Cached after the first lookup, so later objects without bias skip the
                        // reflective search.
                        this.constructorCache = it
                    }
            // Bit 1 is still set in the mask, so the constructor substitutes the default for bias;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                    bias,
                    value_ ?: throw Util.missingProperty("value__", "value", reader),
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration.Variant.StringVariant?) {
        // A null object is rejected here; wrapping the adapter with nullSafe is how null gets
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, and bias is written even when it equals its default.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("bias")
        doubleAdapter.toJson(writer, value_.bias)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(64) {
            append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.StringVariant").append(')')
        }
    }
}
