/*
 * Converts a JSON object with the keys identifier, condition and variants to and from a
 * FeatureConfiguration. Each value is handled by an adapter obtained from the Moshi instance when
 * this adapter is constructed. fromJson reads the keys in any order into local variables, skips
 * keys it does not know, and builds the object only after the closing brace. toJson writes the
 * same three keys in a fixed order.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureConfiguration>() {
    /**
     * The order of these strings sets the indexes that selectName returns below: identifier is 0,
     * condition is 1 and variants is 2. Reordering the strings means changing the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "condition",
            "variants")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val nullableConditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java,
            emptySet(), "condition")

    /**
     * Requests an adapter for List<FeatureConfiguration.Variant<? extends Object>>, with
     * FeatureConfiguration as the owner type of the nested Variant. This makes the lookup match
     * the nested generic type of the variants property.
     */
    private val listOfVariantOfTAndAnyNullNullableAnyNullableAny: JsonAdapter<List<FeatureConfiguration.Variant<*>>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedTypeWithOwner(FeatureConfiguration::class.java,
            FeatureConfiguration.Variant::class.java, Types.subtypeOf(Any::class.java))),
            emptySet(), "variants")

    override fun fromJson(reader: JsonReader): FeatureConfiguration {
        var identifier: String? = null
        var condition: Condition? = null
        var variants: List<FeatureConfiguration.Variant<*>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for identifier or variants fails at once with a JsonDataException. A
                // repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifier", "identifier", reader)
                // condition accepts an explicit null, and an absent key also leaves it null, so
                // both inputs produce the same object.
                1 -> condition = nullableConditionAdapter.fromJson(reader)
                2 -> variants = listOfVariantOfTAndAnyNullNullableAnyNullableAny.fromJson(reader) ?:
                        throw Util.unexpectedNull("variants", "variants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been read. A missing identifier
        // or variants throws before any FeatureConfiguration is built, while a missing condition
        // is allowed.
        return FeatureConfiguration(
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                    reader),
            condition = condition,
            variants = variants ?: throw Util.missingProperty("variants", "variants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeatureConfiguration?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("condition")
        nullableConditionAdapter.toJson(writer, value_.condition)
        writer.name("variants")
        listOfVariantOfTAndAnyNullNullableAnyNullableAny.toJson(writer, value_.variants)
        writer.endObject()
    }

    /**
     * The capacity of 42 is exactly the length of the text built here.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FeatureConfiguration").append(')')
    }
}
