/*
 * Converts IssueArticle to and from JSON in one pass over the object's names. Title, subtitle,
 * thumbnail and content are required: an explicit null fails on the spot and an absent name fails
 * after endObject. Actions may be null or absent. Contributors are applied afterwards through
 * copy, so an absent list leaves the constructor's default in place.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Contributor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evtetec.api.unison.raw.Thumbnail

/**
 * Reads and writes [IssueArticle] in the form of the generated adapters beside it; a missing
 * contributors list takes the class's default.
 */
internal class IssueArticleJsonAdapter(moshi: Moshi) : JsonAdapter<IssueArticle>() {
    /**
     * The six positions 0 to 5 are what selectName returns and what the when branches in fromJson
     * test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "thumbnail",
        "contributors", "content", "actions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")
    /**
     * List<Contributor> needs a parameterized type, since List::class.java alone loses the element
     * type.
     */
    private val listOfContributorAdapter: JsonAdapter<List<Contributor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Contributor::class.java), emptySet(), "contributors")
    private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java, emptySet(), "content")
    private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")

    override fun fromJson(reader: JsonReader): IssueArticle {
        var title: String? = null
        var subtitle: String? = null
        var thumbnail: Thumbnail? = null
        var contributors: List<Contributor>? = null
        var content: Content? = null
        var actions: Actions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title and subtitle share stringAdapter; the null check after it, not the
                // adapter, is what makes them required.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> thumbnail = thumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                3 -> contributors = listOfContributorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contributors", "contributors", reader)
                4 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                // actions keeps a JSON null as null rather than failing.
                5 -> actions = nullableActionsAdapter.fromJson(reader)
                -1 -> {
                    // selectName left the unknown name unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // title, subtitle and thumbnail are passed by position, so they follow the order of
        // IssueArticle's first three parameters; a swap of the two strings would still compile.
        val article = IssueArticle(
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            actions = actions
        )
        // Example: no contributors key leaves contributors null here, so the default list stays;
        // "contributors": [] copies in the empty list; "contributors": null already failed in the
        // loop.
        return if (contributors == null) article else article.copy(contributors = contributors)
    }

    override fun toJson(writer: JsonWriter, value_: IssueArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("contributors")
        // contributors is non-null, so it is always written, and a default list goes out as an
        // explicit array.
        listOfContributorAdapter.toJson(writer, value_.contributors)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("actions")
        nullableActionsAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueArticle)"
}
