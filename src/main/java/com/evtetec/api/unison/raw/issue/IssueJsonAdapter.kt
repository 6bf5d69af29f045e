/*
 * Converts Issue to and from JSON in one pass over up to twelve names. Five values are required,
 * id, title, description, coverDate and metadata: for these an explicit null fails at once and an
 * absent name fails after endObject. The other seven may be absent or null and then stay null.
 * toJson writes all twelve names in the same order as the options list.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Issue] in the form of the generated adapters beside it.
 */
internal class IssueJsonAdapter(moshi: Moshi) : JsonAdapter<Issue>() {
    /**
     * The when branches in fromJson test positions in this list, 0 for id through 11 for
     * associatedContent, so a name added or moved here must move its branch too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "publicationNumber",
        "description", "coverDate", "cover", "thumbnail", "metadata", "coverImage", "digital", "print",
        "associatedContent")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Both string adapters come from the same String lookup; only the declared Kotlin type and the
     * caller's null check differ.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "publicationNumber")
    private val coverDateAdapter: JsonAdapter<CoverDate> = moshi.adapter(CoverDate::class.java, emptySet(), "coverDate")
    private val nullableCoverAdapter: JsonAdapter<Cover?> = moshi.adapter(Cover::class.java, emptySet(), "cover")
    /**
     * One Thumbnail adapter serves both thumbnail and coverImage, which share that type.
     */
    private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")
    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java, emptySet(), "metadata")
    private val nullableDigitalAdapter: JsonAdapter<Digital?> = moshi.adapter(Digital::class.java, emptySet(), "digital")
    private val nullablePrintAdapter: JsonAdapter<Print?> = moshi.adapter(Print::class.java, emptySet(), "print")
    private val nullableAssociatedAdapter: JsonAdapter<Associated?> = moshi.adapter(Associated::class.java, emptySet(), "associatedContent")

    override fun fromJson(reader: JsonReader): Issue {
        var id: String? = null
        var title: String? = null
        var publicationNumber: String? = null
        var description: String? = null
        var coverDate: CoverDate? = null
        var cover: Cover? = null
        var thumbnail: Thumbnail? = null
        var metadata: Metadata? = null
        var coverImage: Thumbnail? = null
        var digital: Digital? = null
        var print: Print? = null
        var associatedContent: Associated? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null fails here with the property name, JSON name and path,
                // before the object is finished.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // publicationNumber takes a JSON null as null.
                2 -> publicationNumber = nullableStringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> coverDate = coverDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverDate", "coverDate", reader)
                5 -> cover = nullableCoverAdapter.fromJson(reader)
                6 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
                7 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                8 -> coverImage = nullableThumbnailAdapter.fromJson(reader)
                9 -> digital = nullableDigitalAdapter.fromJson(reader)
                10 -> print = nullablePrintAdapter.fromJson(reader)
                11 -> associatedContent = nullableAssociatedAdapter.fromJson(reader)
                -1 -> {
                    // The name is still unread after a -1 from selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"id":"1","title":"T","description":"D","coverDate":{...},"metadata":{...}}
        // passes the required checks below and gives null for all seven optional values.
        reader.endObject()
        // All twelve arguments go by position and must follow the order of Issue's constructor;
        // several share a type, four strings and two Thumbnails, so a swap among them would still
        // compile.
        return Issue(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            publicationNumber,
            description ?: throw Util.missingProperty("description", "description", reader),
            coverDate ?: throw Util.missingProperty("coverDate", "coverDate", reader),
            cover,
            thumbnail,
            metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            coverImage,
            digital,
            print,
            associatedContent
        )
    }

    override fun toJson(writer: JsonWriter, value_: Issue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional values are written even when null; with Moshi's default writer such names are
        // dropped from the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("publicationNumber")
        nullableStringAdapter.toJson(writer, value_.publicationNumber)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("coverDate")
        coverDateAdapter.toJson(writer, value_.coverDate)
        writer.name("cover")
        nullableCoverAdapter.toJson(writer, value_.cover)
        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("coverImage")
        nullableThumbnailAdapter.toJson(writer, value_.coverImage)
        writer.name("digital")
        nullableDigitalAdapter.toJson(writer, value_.digital)
        writer.name("print")
        nullablePrintAdapter.toJson(writer, value_.print)
        writer.name("associatedContent")
        nullableAssociatedAdapter.toJson(writer, value_.associatedContent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Issue)"
}
