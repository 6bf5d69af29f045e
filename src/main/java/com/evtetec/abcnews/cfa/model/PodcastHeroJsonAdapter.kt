/*
 * Converts PodcastHero to and from a JSON object of eight keys. Keys may arrive in any order:
 * fromJson keeps one nullable local per key and fills it when that key is met. It then checks the
 * two required values, id and primaryText, and builds the object. Several fields share one
 * adapter: the String adapter serves id and primaryText, the Thumbnail adapter serves thumbnail
 * and logo, and the optional String adapter serves secondaryText and date. toJson writes all eight
 * keys in the order of options.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PodcastHeroJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastHero>() {
    /**
     * The index order here fixes the when branches below, so "id" is 0 and "episodes" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnail", "logo",
            "primaryText", "secondaryText", "detailTags", "date", "episodes")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val thumbnailAdapter: JsonAdapter<Thumbnail> =
            moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")
    private val optionalStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "secondaryText")
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DetailTag::class.java), emptySet(), "detailTags")
    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so the adapter is typed Int? and
     * episodes may stay null.
     */
    private val episodesAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "episodes")

    override fun fromJson(reader: JsonReader): PodcastHero {
        reader.beginObject()
        var id: String? = null
        var thumbnail: Thumbnail? = null
        var logo: Thumbnail? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var detailTags: List<DetailTag>? = null
        var date: String? = null
        var episodes: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and primaryText reject an explicit JSON null here. The other branches accept
                // null and leave the field unset.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> thumbnail = thumbnailAdapter.fromJson(reader)
                2 -> logo = thumbnailAdapter.fromJson(reader)
                3 -> primaryText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primaryText", "primaryText", reader)
                4 -> secondaryText = optionalStringAdapter.fromJson(reader)
                5 -> detailTags = detailTagsAdapter.fromJson(reader)
                6 -> date = optionalStringAdapter.fromJson(reader)
                7 -> episodes = episodesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. Only id and primaryText turn that into
        // a missing-property error, so an object holding just these two keys yields a PodcastHero
        // with the other six fields null.
        return PodcastHero(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            thumbnail = thumbnail,
            logo = logo,
            primaryText = primaryText
                ?: throw Util.missingProperty("primaryText", "primaryText", reader),
            secondaryText = secondaryText,
            detailTags = detailTags,
            date = date,
            episodes = episodes
        )
    }

    override fun toJson(writer: JsonWriter, value_: PodcastHero?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("logo")
        thumbnailAdapter.toJson(writer, value_.logo)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value_.primaryText)
        writer.name("secondaryText")
        optionalStringAdapter.toJson(writer, value_.secondaryText)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value_.detailTags)
        writer.name("date")
        optionalStringAdapter.toJson(writer, value_.date)
        writer.name("episodes")
        episodesAdapter.toJson(writer, value_.episodes)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 11 of
     * "PodcastHero" and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(33)
            .append("GeneratedJsonAdapter(")
            .append("PodcastHero")
            .append(')')
            .toString()
}
