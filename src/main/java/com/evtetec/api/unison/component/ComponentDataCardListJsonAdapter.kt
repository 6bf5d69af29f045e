/*
 * Converts a ComponentDataCardList to and from a JSON object with one "cards" array, using a
 * List<Card> adapter built from the supplied Moshi. Reading skips unrecognized keys and rejects
 * both a null and an absent cards value, so the result always carries a list. Writing emits only
 * the cards key.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComponentDataCardListJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ComponentDataCardList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * The parameterized type asks Moshi for a list adapter whose elements go through the Card
     * adapter, so per-element parsing rules are whatever that Card adapter enforces.
     */
    private val cardsAdapter: JsonAdapter<List<Card>> = moshi.adapter<List<Card>>(
            Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    override fun fromJson(reader: JsonReader): ComponentDataCardList {
        var cards: List<Card>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                        "cards", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted and yields an empty list; only a missing key throws
        // here.
        return ComponentDataCardList(
                cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComponentDataCardList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ComponentDataCardList").append(')')
    }
}
