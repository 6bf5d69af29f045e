/*
 * Converts a ComponentDataCard to and from a JSON object holding a single "card" key, and hands
 * the card itself to whatever Card adapter the supplied Moshi provides. Reading walks the object's
 * keys, skips unknown ones, and requires card to be both present and non-null. Writing emits
 * exactly that one key.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComponentDataCardJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ComponentDataCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter<Card>(
            Card::class.java, emptySet(), "card")

    override fun fromJson(reader: JsonReader): ComponentDataCard {
        var card: Card? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for card fails here, while a missing key fails later at
                // construction; if the key is repeated, the last value wins.
                0 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComponentDataCard(
                card = card ?: throw Util.missingProperty("card", "card", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ComponentDataCard?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ComponentDataCard").append(')')
    }
}
