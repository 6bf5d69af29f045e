/*
 * Converts Card to and from JSON with Moshi. The constructor resolves delegate adapters by
 * property type. fromJson reads keys through a 19-entry name table into locals, then builds the
 * Card. Absent or null optional keys become null. A missing or null id throws. toJson writes every
 * property in the table's order. Several properties of the same type share one delegate adapter,
 * so a change to one shared delegate affects all the properties that use it.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * Each index here must match its branch in fromJson. For example, "header" is 8, "id" is 9 and
     * "contentStateBadge" is 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "attributes",
            "availabilityBadge", "cards", "content", "contentTypeBadge", "detailTags", "footer",
            "header", "id", "metadataTags", "primaryText", "secondaryText", "thumbnail", "logo",
            "images", "type", "url", "contentStateBadge")

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
            emptySet(), "actions")

    private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java,
            emptySet(), "attributes")

    private val availabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> =
            moshi.adapter(AvailabilityBadge::class.java, emptySet(),
            "availabilityBadge")

    /**
     * A List<Card> adapter depends on this Card adapter, so cards can nest within cards to any
     * depth.
     */
    private val cardsAdapter: JsonAdapter<List<Card>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Card::class.java), emptySet(), "cards")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
            emptySet(), "content")

    private val contentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> =
            moshi.adapter(ContentTypeBadge::class.java, emptySet(),
            "contentTypeBadge")

    private val detailTagsAdapter: JsonAdapter<List<DetailTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        DetailTag::class.java), emptySet(), "detailTags")

    /**
     * Used for both footer and header, since both are GroupCardSection.
     */
    private val footerAdapter: JsonAdapter<GroupCardSection?> = moshi.adapter(GroupCardSection::class.java,
            emptySet(), "footer")

    /**
     * This adapter's type is non-null String. Null handling for id is done by the explicit checks
     * in fromJson.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val metadataTagsAdapter: JsonAdapter<List<MetadataTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        MetadataTag::class.java), emptySet(), "metadataTags")

    /**
     * Shared by primaryText, secondaryText, type and url, all of which are String?.
     */
    private val primaryTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "primaryText")

    /**
     * Shared by thumbnail and logo, which are both Thumbnail?.
     */
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
            emptySet(), "thumbnail")

    private val imagesAdapter: JsonAdapter<ImageGroup?> = moshi.adapter(ImageGroup::class.java,
            emptySet(), "images")

    private val contentStateBadgeAdapter: JsonAdapter<ContentStateBadge?> =
            moshi.adapter(ContentStateBadge::class.java, emptySet(),
            "contentStateBadge")

    /**
     * Reads one JSON object into a Card. The reader must be positioned at the object's opening
     * brace. Repeated keys overwrite earlier values, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Card {
        reader.beginObject()
        var actions: Actions? = null
        var attributes: Attributes? = null
        var availabilityBadge: AvailabilityBadge? = null
        var cards: List<Card>? = null
        var content: Content? = null
        var contentTypeBadge: ContentTypeBadge? = null
        var detailTags: List<DetailTag>? = null
        var footer: GroupCardSection? = null
        var header: GroupCardSection? = null
        // Kept nullable here so the code can tell when id was never seen, even though the Card
        // field is non-null.
        var id: String? = null
        var metadataTags: List<MetadataTag>? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var logo: Thumbnail? = null
        var images: ImageGroup? = null
        var type: String? = null
        var url: String? = null
        var contentStateBadge: ContentStateBadge? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actions = actionsAdapter.fromJson(reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                2 -> availabilityBadge = availabilityBadgeAdapter.fromJson(reader)
                3 -> cards = cardsAdapter.fromJson(reader)
                4 -> content = contentAdapter.fromJson(reader)
                5 -> contentTypeBadge = contentTypeBadgeAdapter.fromJson(reader)
                6 -> detailTags = detailTagsAdapter.fromJson(reader)
                7 -> footer = footerAdapter.fromJson(reader)
                8 -> header = footerAdapter.fromJson(reader)
                // An explicit `"id": null` fails here with unexpectedNull, which is separate from
                // the case where the key is missing.
                9 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                10 -> metadataTags = metadataTagsAdapter.fromJson(reader)
                11 -> primaryText = primaryTextAdapter.fromJson(reader)
                12 -> secondaryText = primaryTextAdapter.fromJson(reader)
                13 -> thumbnail = thumbnailAdapter.fromJson(reader)
                14 -> logo = thumbnailAdapter.fromJson(reader)
                15 -> images = imagesAdapter.fromJson(reader)
                16 -> type = primaryTextAdapter.fromJson(reader)
                17 -> url = primaryTextAdapter.fromJson(reader)
                18 -> contentStateBadge = contentStateBadgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the unknown key and its whole value, including nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id was never present in the object, the missingProperty error is raised while the
        // Card is being built, after the whole object has been consumed.
        return Card(
                actions = actions,
                attributes = attributes,
                availabilityBadge = availabilityBadge,
                cards = cards,
                content = content,
                contentTypeBadge = contentTypeBadge,
                detailTags = detailTags,
                footer = footer,
                header = header,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                metadataTags = metadataTags,
                primaryText = primaryText,
                secondaryText = secondaryText,
                thumbnail = thumbnail,
                logo = logo,
                images = images,
                type = type,
                url = url,
                contentStateBadge = contentStateBadge
        )
    }

    /**
     * Throws on a null Card. Otherwise it writes all 19 keys. The header, logo, secondaryText,
     * type and url values are written through the shared delegates described above.
     */
    override fun toJson(writer: JsonWriter, value: Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("availabilityBadge")
        availabilityBadgeAdapter.toJson(writer, value.availabilityBadge)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("contentTypeBadge")
        contentTypeBadgeAdapter.toJson(writer, value.contentTypeBadge)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value.detailTags)
        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)
        writer.name("header")
        footerAdapter.toJson(writer, value.header)
        writer.name("id")
        // Here id is always a non-null string, so this key carries a real value.
        idAdapter.toJson(writer, value.id)
        writer.name("metadataTags")
        metadataTagsAdapter.toJson(writer, value.metadataTags)
        writer.name("primaryText")
        primaryTextAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        primaryTextAdapter.toJson(writer, value.secondaryText)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("logo")
        thumbnailAdapter.toJson(writer, value.logo)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("type")
        primaryTextAdapter.toJson(writer, value.type)
        writer.name("url")
        primaryTextAdapter.toJson(writer, value.url)
        writer.name("contentStateBadge")
        contentStateBadgeAdapter.toJson(writer, value.contentStateBadge)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 26 is 21 for "GeneratedJsonAdapter(", 4 for "Card" and 1 for ")".
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Card").append(')')
        }
    }
}
