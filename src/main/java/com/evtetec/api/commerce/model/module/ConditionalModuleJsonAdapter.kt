/*
 * Converts ConditionalModule to and from JSON: fromJson gathers the three values in one pass,
 * fails on an explicit null at once and on an absent name only after endObject, so the names may
 * arrive in any order.
 */
package com.evtetec.api.commerce.model.module

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ConditionalModule. All three names are required and may not be null; the
 * condition is read from "availableWhen".
 */
internal class ConditionalModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalModule>() {
    /**
     * Index 2 is availableWhen, which fills the condition property; this is the one name whose
     * JSON and Kotlin spellings differ.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("module", "variantIdentifier", "availableWhen")
    private val moduleAdapter: JsonAdapter<Module> = moshi.adapter(Module::class.java, emptySet(), "module")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "variantIdentifier")
    private val conditionAdapter: JsonAdapter<Condition> = moshi.adapter(Condition::class.java, emptySet(), "condition")

    override fun fromJson(reader: JsonReader): ConditionalModule {
        var module: Module? = null
        var variantIdentifier: String? = null
        var condition: Condition? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull reports the property name, the JSON name and the reader's
                // path, so "variantIdentifier": null fails here before the object is finished.
                0 -> module = moduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module", "module", reader)
                1 -> variantIdentifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variantIdentifier", "variantIdentifier", reader)
                2 -> condition = conditionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("condition", "availableWhen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"module":{...},"availableWhen":{...}} reaches this point with
        // variantIdentifier still null, and missingProperty names variantIdentifier; all three
        // must be present.
        return ConditionalModule(
                module = module ?: throw Util.missingProperty("module", "module", reader),
                variantIdentifier = variantIdentifier
                        ?: throw Util.missingProperty("variantIdentifier", "variantIdentifier", reader),
                condition = condition ?: throw Util.missingProperty("condition", "availableWhen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionalModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output uses the JSON name availableWhen for the condition, the same name fromJson reads.
        writer.beginObject()
        writer.name("module")
        moduleAdapter.toJson(writer, value_.module)
        writer.name("variantIdentifier")
        stringAdapter.toJson(writer, value_.variantIdentifier)
        writer.name("availableWhen")
        conditionAdapter.toJson(writer, value_.condition)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 = 21 prefix characters + 17 for ConditionalModule + 1 for the parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("ConditionalModule").append(')') }
    }
}
