/*
 * Converts a components data source to and from a JSON object that has a single required
 * "components" array. Unknown keys are skipped. Reading fails with a JsonDataException when the
 * key is missing or its value is null, so a built object always holds a list, though it may be
 * empty.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntityLayout_Section_DataSource_ComponentsJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.DataSource.Components>() {
    private val options = JsonReader.Options.of("components")

    /**
     * Component<*> becomes a wildcard `? extends Object` argument so that the requested type
     * matches Kotlin's star projection. The adapter reads each array element as one Component.
     */
    private val componentsAdapter = moshi.adapter<List<Component<*>>>(Types.newParameterizedType(
            List::class.java, Types.newParameterizedType(Component::class.java,
            Types.subtypeOf(Any::class.java))), emptySet(), "components")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Components {
        reader.beginObject()
        var components: List<Component<*>>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null is rejected at once; the two names are
                // the Kotlin property and the JSON key.
                0 -> components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "components", "components", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return EntityLayout.Section.DataSource.Components(
                components ?: throw Util.missingProperty("components", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.DataSource.Components?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.DataSource.Components)"
}
