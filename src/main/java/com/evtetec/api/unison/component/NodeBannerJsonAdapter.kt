/*
 * Converts a banner object between JSON and NodeBanner, reading six optional keys and writing all
 * six back. Moshi supplies one delegate adapter per property type when the adapter is built.
 * fromJson walks the object's keys, matches each against options by position and hands the value
 * to the matching delegate. It then builds the banner from whatever was found. No key is required,
 * so any absent key leaves its property null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import com.evtetec.api.unison.raw.componentfeed.ImageGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NodeBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NodeBanner>() {
    /**
     * Order matters: selectName returns the position of a matched name, and the when branches in
     * fromJson rely on these indices, so reordering or inserting names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryText",
            "secondaryText", "actions", "tags", "images", "icon")

    /**
     * One String adapter serves both primaryText and secondaryText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "primaryText")

    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java,
            emptySet(), "actions")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    private val imagesAdapter: JsonAdapter<ImageGroup> = moshi.adapter(ImageGroup::class.java,
            emptySet(), "images")

    private val iconAdapter: JsonAdapter<AvailabilityBadge> =
            moshi.adapter(AvailabilityBadge::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): NodeBanner {
        reader.beginObject()
        var primaryText: String? = null
        var secondaryText: String? = null
        var actions: Actions? = null
        var tags: List<String>? = null
        var images: ImageGroup? = null
        var icon: AvailabilityBadge? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins; an
                // explicit JSON null is kept as null.
                0 -> primaryText = stringAdapter.fromJson(reader)
                1 -> secondaryText = stringAdapter.fromJson(reader)
                2 -> actions = actionsAdapter.fromJson(reader)
                3 -> tags = tagsAdapter.fromJson(reader)
                4 -> images = imagesAdapter.fromJson(reader)
                5 -> icon = iconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NodeBanner(
                primaryText = primaryText,
                secondaryText = secondaryText,
                actions = actions,
                tags = tags,
                images = images,
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, value_: NodeBanner?) {
        // A null banner is rejected rather than written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryText")
        stringAdapter.toJson(writer, value_.primaryText)
        writer.name("secondaryText")
        stringAdapter.toJson(writer, value_.secondaryText)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NodeBanner").append(')')
    }
}
