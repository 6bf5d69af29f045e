/*
 * Maps this package's Content to a JSON object with position, distribution, fixedDistribution and
 * component keys. Adapters are resolved once in the constructor and reused, and one String adapter
 * serves both string fields. fromJson accepts keys in any order and skips unknown ones. Only
 * component is required, and it is checked both for JSON null and for absence. toJson writes all
 * four names in the order of options.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content>() {

    private val options: JsonReader.Options = JsonReader.Options.of("position", "distribution",
        "fixedDistribution", "component")

    /**
     * Serves both position and distribution; the "position" name passed here only labels lookup
     * errors, so sharing this adapter changes no parsing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "position"
    )

    private val itemWidthAdapter: JsonAdapter<ItemWidth?> = moshi.adapter(
        ItemWidth::class.java,
        emptySet(), "fixedDistribution"
    )

    /**
     * Types.subtypeOf(Any) is the wildcard, so the requested type is Component<*>; the lookup
     * happens once here, not on every read.
     */
    private val componentAdapter: JsonAdapter<Component<*>> = moshi.adapter(
        Types.newParameterizedType(
            Component::class.java,
            Types.subtypeOf(Any::class.java)
        ), emptySet(), "component"
    )

    override fun fromJson(reader: JsonReader): Content {
        var position: String? = null
        var distribution: String? = null
        var fixedDistribution: ItemWidth? = null
        var component: Component<*>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> position = stringAdapter.fromJson(reader)
                1 -> distribution = stringAdapter.fromJson(reader)
                2 -> fixedDistribution = itemWidthAdapter.fromJson(reader)
                // A null result means the JSON held null for component, which fails at once; a
                // missing key fails after the loop via missingProperty.
                3 -> component = componentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "component", "component",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Content(
            position = position,
            distribution = distribution,
            fixedDistribution = fixedDistribution,
            component = component ?: throw Util.missingProperty("component", "component", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        // Whether a null position or distribution appears as null or is left out depends on the
        // writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.position)
        writer.name("distribution")
        stringAdapter.toJson(writer, value.distribution)
        writer.name("fixedDistribution")
        itemWidthAdapter.toJson(writer, value.fixedDistribution)
        writer.name("component")
        componentAdapter.toJson(writer, value.component)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Content)"
}
