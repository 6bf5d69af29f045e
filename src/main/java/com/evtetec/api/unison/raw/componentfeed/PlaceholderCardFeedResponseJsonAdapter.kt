/*
 * Converts PlaceholderCardFeedResponse to and from JSON and keeps the constructor's empty-list
 * default when the cards key is missing. fromJson records in a bit mask which parameters were
 * present. It then calls either the plain constructor or a reflective constructor that applies
 * defaults for the bits still set, and that constructor is looked up once and cached.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceholderCardFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderCardFeedResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    private val cardsAdapter: JsonAdapter<List<Card>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<PlaceholderCardFeedResponse>? = null

    override fun fromJson(reader: JsonReader): PlaceholderCardFeedResponse {
        var cards: List<Card>? = null
        // The mask starts with every bit set, meaning each parameter still needs its default, and
        // bit 0 stands for cards.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for cards is rejected with an exception rather than
                    // replaced by the default.
                    cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                    // cards was present, so its default value is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"cards": []} clears bit 0 and leaves 0xfffffffe, so the plain constructor
        // runs. {} leaves the mask at -1, so the reflective path passes null cards with bit 0 set,
        // and the empty list is used.
        return if (mask0 == 0xfffffffe.toInt()) PlaceholderCardFeedResponse(
            cards = cards!!
        ) else {
            // Concurrent first calls may each look the constructor up, and the volatile field
            // makes the stored result visible to other threads.
            val localConstructor = constructorRef ?: PlaceholderCardFeedResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                    cards,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaceholderCardFeedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        cardsAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "PlaceholderCardFeedResponse" + ')'
}
