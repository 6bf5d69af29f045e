/*
 * Reads and writes ConditionalComponent JSON with three required keys, handing each value to a
 * Moshi-provided adapter. The Kotlin property condition appears in JSON as availableWhen, so the
 * options list, the error messages and the writer all use that name. A missing or null value for
 * any of the three keys throws; unknown keys are skipped.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConditionalComponentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConditionalComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("component",
            "variantIdentifier", "availableWhen")

    /**
     * The wildcard type Component<out Any> lets Moshi pick whatever adapter is registered for
     * components of any payload type.
     */
    private val componentAdapter: JsonAdapter<Component<*>> = moshi.adapter<Component<*>>(
            Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java)), emptySet(),
            "component")

    private val variantIdentifierAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "variantIdentifier")

    /**
     * The last argument names the Kotlin property for this adapter; the JSON key actually matched
     * is availableWhen, at options index 2.
     */
    private val conditionAdapter: JsonAdapter<Condition> = moshi.adapter<Condition>(Condition::class.java,
            emptySet(), "condition")

    override fun fromJson(reader: JsonReader): ConditionalComponent {
        var component: Component<*>? = null
        var variantIdentifier: String? = null
        var condition: Condition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> component = componentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("component",
                        "component", reader)
                1 -> variantIdentifier = variantIdentifierAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("variantIdentifier", "variantIdentifier", reader)
                // The error reports both the property name condition and the JSON key
                // availableWhen, so a message points back to the payload field.
                2 -> condition = conditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("condition",
                        "availableWhen", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property is checked separately, so the thrown error names exactly the key that is
        // missing.
        return ConditionalComponent(
                component = component ?: throw Util.missingProperty("component", "component", reader),
                variantIdentifier = variantIdentifier ?: throw Util.missingProperty("variantIdentifier",
                "variantIdentifier", reader),
                condition = condition ?: throw Util.missingProperty("condition", "availableWhen", reader)
        )
    }

    /**
     * Keys are written in declaration order, with condition under availableWhen, matching what
     * fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: ConditionalComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("component")
        componentAdapter.toJson(writer, value.component)
        writer.name("variantIdentifier")
        variantIdentifierAdapter.toJson(writer, value.variantIdentifier)
        writer.name("availableWhen")
        conditionAdapter.toJson(writer, value.condition)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConditionalComponent").append(')')
    }
}
