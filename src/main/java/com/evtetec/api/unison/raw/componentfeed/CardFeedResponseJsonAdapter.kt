/*
 * Converts CardFeedResponse to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per property type. fromJson streams the object's keys, matches each one against a fixed
 * name table, and hands the value to the matching delegate. toJson writes the six keys in a fixed
 * order. The name table and the index branches in fromJson must stay in the same order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CardFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardFeedResponse>() {
    /**
     * Position in this list is the index returned by selectName. For example, "pageInfo" is index
     * 3 and goes to the branch that sets pageInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lead", "cards", "metadata",
            "pageInfo", "reflection", "title")

    private val leadAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(), "lead")

    private val cardsAdapter: JsonAdapter<List<Card>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Card::class.java), emptySet(), "cards")

    private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
            emptySet(), "metadata")

    private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java,
            emptySet(), "pageInfo")

    /**
     * The same String? adapter is used for both reflection and title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "reflection")

    /**
     * No key is required: a key that never appears leaves its local at null. If a key repeats, the
     * last value wins, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CardFeedResponse {
        reader.beginObject()
        var lead: Card? = null
        var cards: List<Card>? = null
        var metadata: Metadata? = null
        var pageInfo: PageInfo? = null
        var reflection: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lead = leadAdapter.fromJson(reader)
                1 -> cards = cardsAdapter.fromJson(reader)
                2 -> metadata = metadataAdapter.fromJson(reader)
                3 -> pageInfo = pageInfoAdapter.fromJson(reader)
                4 -> reflection = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for any
        // enclosing parse.
        reader.endObject()
        return CardFeedResponse(
                lead = lead,
                cards = cards,
                metadata = metadata,
                pageInfo = pageInfo,
                reflection = reflection,
                title = title
        )
    }

    /**
     * Rejects a null top-level value. Every key is written, including those whose value is null;
     * whether a null-valued key is actually emitted depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: CardFeedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lead")
        leadAdapter.toJson(writer, value.lead)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("reflection")
        stringAdapter.toJson(writer, value.reflection)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 equals the final length: 21 for "GeneratedJsonAdapter(", 16 for
        // "CardFeedResponse" and 1 for ")".
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CardFeedResponse").append(')')
        }
    }
}
