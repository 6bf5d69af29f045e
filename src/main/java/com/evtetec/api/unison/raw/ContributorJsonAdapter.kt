/*
 * Converts JSON objects to and from Contributor for Moshi. "contribution" and "name" must be
 * present and non-null, and the other four keys are optional. One String adapter handles
 * contribution and name, another handles affiliation, url and image, and the nested "creator"
 * object goes through the adapter Moshi returns for Content. toJson writes all six keys in option
 * order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ContributorJsonAdapter(moshi: Moshi) : JsonAdapter<Contributor>() {
    /**
     * The index of each name is the branch number used in fromJson, from 0 for contribution to 5
     * for image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contribution", "name", "affiliation",
            "creator", "url", "image")

    /**
     * Also used for name, since both are String values.
     */
    private val contributionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "contribution")

    /**
     * Also used for url and image; a null from it is kept for all three.
     */
    private val affiliationAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "affiliation")

    /**
     * Reads and writes the creator field as a whole nested object.
     */
    private val creatorAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java, emptySet(), "creator")

    override fun fromJson(reader: JsonReader): Contributor {
        var contribution: String? = null
        var name: String? = null
        var affiliation: String? = null
        var creator: Content? = null
        var url: String? = null
        var image: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Explicit null for contribution or name fails at once with an unexpected-null
                // error naming that key.
                0 -> contribution = contributionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contribution", "contribution", reader)
                1 -> name = contributionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> affiliation = affiliationAdapter.fromJson(reader)
                // A JSON null creator leaves creator null, the same as an absent key.
                3 -> creator = creatorAdapter.fromJson(reader)
                4 -> url = affiliationAdapter.fromJson(reader)
                5 -> image = affiliationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read, so {"name":"n"} fails on
        // contribution; the four optional values pass through unchanged.
        return Contributor(
                contribution = contribution ?: throw Util.missingProperty("contribution", "contribution", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                affiliation = affiliation,
                creator = creator,
                url = url,
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: Contributor?) {
        // The adapter does not accept null itself; callers must wrap it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose values are null.
        writer.beginObject()
        writer.name("contribution")
        contributionAdapter.toJson(writer, value_.contribution)
        writer.name("name")
        contributionAdapter.toJson(writer, value_.name)
        writer.name("affiliation")
        affiliationAdapter.toJson(writer, value_.affiliation)
        writer.name("creator")
        creatorAdapter.toJson(writer, value_.creator)
        writer.name("url")
        affiliationAdapter.toJson(writer, value_.url)
        writer.name("image")
        affiliationAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Contributor").append(')')
    }
}
