/*
 * Maps GroupCardSection to and from a JSON object with six keys, using five adapters fetched from
 * Moshi: one per nested type, plus a single String adapter shared by primaryText and
 * secondaryText. fromJson walks the object once, sends each known key to its adapter, skips the
 * others, and then builds the section. toJson writes the six keys in declaration order. Nested
 * values are parsed and written entirely by the delegated adapters.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class GroupCardSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupCardSection>() {
    /**
     * Indexes 0 to 5 follow this order. A new field needs an entry here, a branch in fromJson, a
     * constructor argument and a write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "primaryText",
            "secondaryText", "thumbnail", "images", "icon")

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter<Actions?>(Actions::class.java,
        emptySet(), "actions")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "primaryText")

    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter<Thumbnail?>(Thumbnail::class.java,
        emptySet(), "thumbnail")

    private val imageGroupAdapter: JsonAdapter<ImageGroup?> = moshi.adapter<ImageGroup?>(ImageGroup::class.java,
        emptySet(), "images")

    /**
     * The JSON key "icon" is read into the AvailabilityBadge property icon, unlike
     * ContentTypeBadge, whose icon is a string.
     */
    private val availabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> = moshi.adapter<AvailabilityBadge?>(AvailabilityBadge::class.java,
        emptySet(), "icon")

    /**
     * Capacity 38 equals 21 characters of "GeneratedJsonAdapter(", 16 of "GroupCardSection" and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("GroupCardSection").append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GroupCardSection {
        var actions: Actions? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var images: ImageGroup? = null
        var icon: AvailabilityBadge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an absent key leaves its property
            // null rather than failing.
            when (reader.selectName(options)) {
                0 -> actions = actionsAdapter.fromJson(reader)
                1 -> primaryText = stringAdapter.fromJson(reader)
                2 -> secondaryText = stringAdapter.fromJson(reader)
                3 -> thumbnail = thumbnailAdapter.fromJson(reader)
                4 -> images = imageGroupAdapter.fromJson(reader)
                5 -> icon = availabilityBadgeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return                 GroupCardSection(
            actions = actions,
            primaryText = primaryText,
            secondaryText = secondaryText,
            thumbnail = thumbnail,
            images = images,
            icon = icon
                )

    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, `value`: GroupCardSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        stringAdapter.toJson(writer, value.secondaryText)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("images")
        imageGroupAdapter.toJson(writer, value.images)
        writer.name("icon")
        availabilityBadgeAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
