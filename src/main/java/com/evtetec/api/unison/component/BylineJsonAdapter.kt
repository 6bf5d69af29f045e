/*
 * Converts a Byline to and from a JSON object, reading keys in any order in a single pass and
 * skipping unrecognised ones. Only id is required: a missing or null id throws, while the other
 * four fields accept JSON null or absence and end up null. Writing emits every key in a fixed
 * order, each through its own adapter.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Parses Byline from JSON with fields id, content, plaintext, contributions, detailTags.
 */
class BylineJsonAdapter(moshi: Moshi) : JsonAdapter<Byline>() {

    private val options = JsonReader.Options.of("id", "content", "plaintext", "contributions", "detailTags")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    /**
     * The adapter is typed for non-null Content and cast so it can carry the nullable field; the
     * same cast is applied for plaintext, contributions and detailTags.
     */
    private val contentAdapter: JsonAdapter<Content?> =
        moshi.adapter<Content>(Content::class.java, emptySet<Annotation>(), "content") as JsonAdapter<Content?>
    private val plaintextAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "plaintext") as JsonAdapter<String?>
    /**
     * Types.newParameterizedType builds the List<String> type so Moshi supplies a list adapter
     * whose elements go through the String adapter.
     */
    private val contributionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet<Annotation>(), "contributions"
        ) as JsonAdapter<List<String>?>
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>?> =
        moshi.adapter<List<DetailTag>>(
            Types.newParameterizedType(
                List::class.java,
                DetailTag::class.java
            ),
            emptySet<Annotation>(), "detailTags"
        ) as JsonAdapter<List<DetailTag>?>

    /**
     * No default mask is kept because the constructor call passes all five fields explicitly, so
     * fields absent from the JSON are passed as null rather than taking any declared default.
     */
    override fun fromJson(reader: JsonReader): Byline {
        reader.beginObject()
        var id: String? = null
        var content: Content? = null
        var plaintext: String? = null
        var contributions: List<String>? = null
        var detailTags: List<DetailTag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id fails here, while reading, instead of at
                // construction.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> content = contentAdapter.fromJson(reader)
                2 -> plaintext = plaintextAdapter.fromJson(reader)
                3 -> contributions = contributionsAdapter.fromJson(reader)
                4 -> detailTags = detailTagsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Byline(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            content = content,
            plaintext = plaintext,
            contributions = contributions,
            detailTags = detailTags
        )
    }

    /**
     * A null value_ is rejected; nullable fields of a non-null value_ are still named, and whether
     * their null values appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Byline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("plaintext")
        plaintextAdapter.toJson(writer, value_.plaintext)
        writer.name("contributions")
        contributionsAdapter.toJson(writer, value_.contributions)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value_.detailTags)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Byline)"
    }
}
