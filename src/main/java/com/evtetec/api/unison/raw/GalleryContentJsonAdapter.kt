/*
 * Reads and writes GalleryContent as a JSON object with five keys. fromJson collects each key into
 * a nullable local and skips unknown keys. Only after endObject does it check that the required
 * cover, id and metadata arrived, and then it calls the constructor. toJson writes the five keys
 * in the same fixed order, including the nullable ones.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GalleryContentJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "entities", "id", "metadata", "title")
    private val coverAdapter: JsonAdapter<Cover> = moshi.adapter<Cover>(Cover::class.java, emptySet(), "cover")
    /**
     * Entities is a parameterized List<Entity>, so the lookup needs Types.newParameterizedType
     * rather than a plain class.
     */
    private val entitiesAdapter: JsonAdapter<List<Entity>?> = moshi.adapter<List<Entity>?>(Types.newParameterizedType(List::class.java, Entity::class.java), emptySet(), "entities")
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java, emptySet(), "metadata")
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): GalleryContent {
        var cover: Cover? = null
        var entities: List<Entity>? = null
        var id: String? = null
        var metadata: Metadata? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required key fails here at once through
                // unexpectedNull. A key that is absent altogether is caught after the loop by
                // missingProperty.
                0 -> cover = this.coverAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                // Entities and title accept either null or absence and are passed on as null.
                1 -> entities = this.entitiesAdapter.fromJson(reader)
                2 -> id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> metadata = this.metadataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                4 -> title = this.titleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id "g1", cover and metadata yields a GalleryContent with
        // null entities and title, while dropping id throws missingProperty for id.
        return GalleryContent(
            cover ?: throw Util.missingProperty("cover", "cover", reader),
            entities,
            id ?: throw Util.missingProperty("id", "id", reader),
            metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            title)
    }

    override fun toJson(writer: JsonWriter, value_: GalleryContent?) {
        // Callers holding a nullable value must wrap this adapter with nullSafe() before writing.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cover")
        this.coverAdapter.toJson(writer, value_.cover)
        writer.name("entities")
        this.entitiesAdapter.toJson(writer, value_.entities)
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("metadata")
        this.metadataAdapter.toJson(writer, value_.metadata)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GalleryContent)"
}
