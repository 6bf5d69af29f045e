/*
 * Converts CardComponent to and from a JSON object with the keys type, data, refresh and tags.
 * Each value goes through an adapter obtained from the Moshi instance passed in. Decoding reads
 * the keys in any order into locals and records in a bitmask which of the defaulted parameters,
 * refresh and tags, appeared. It then calls the plain constructor, or, if one of them was absent,
 * the Kotlin defaults constructor, which it finds by reflection and caches. Encoding writes all
 * four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardComponent>() {

    /**
     * The order of the names fixes the indices that selectName returns in fromJson: 0 type, 1
     * data, 2 refresh, 3 tags. Reordering them without changing the when branches sends values to
     * the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val cardAdapter: JsonAdapter<ComponentDataCard> = moshi.adapter(
        ComponentDataCard::class.java,
        emptySet(),
        "data",
    )

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(
        Updates::class.java,
        emptySet(),
        "refresh",
    )

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "tags",
    )

    @Volatile
    private var cachedConstructor: Constructor<CardComponent>? = null

    override fun fromJson(reader: JsonReader): CardComponent {
        var type: String? = null
        var card: ComponentDataCard? = null
        var updates: Updates? = null
        var tags: List<String>? = null
        reader.beginObject()
        // a cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for type or data throws a JsonDataException naming the property and
                // path at once, instead of storing null.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                1 -> card = cardAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "data_", "data",
                        reader
                    )
                2 -> {
                    updates = updatesAdapter.fromJson(reader)
                    // Clears bit 2 (value 4) even when refresh is JSON null, so an explicit null
                    // replaces the default rather than falling back to it.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tags",
                            "tags",
                            reader
                        )
                    // Clears bit 3 (value 8). With refresh also seen, -1 and not 4 and not 8 gives
                    // -13.
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 means both refresh and tags were read. The required type and data are still checked
        // here and throw missingProperty if never seen.
        if (mask0 == -13) {
            // all defaulted parameters were present; call the constructor directly
            return CardComponent(
                type ?: throw Util.missingProperty("type", "type", reader),
                card ?: throw Util.missingProperty("data_", "data", reader),
                updates,
                tags as List<String>
            )
        }
        // some defaulted parameter was absent; construct via the synthetic defaults constructor
        return with(cachedConstructor ?: CardComponent::class.java.getDeclaredConstructor(
            String::class.java,
            ComponentDataCard::class.java,
            Updates::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }) {
            // The defaults constructor takes the four values, the mask and a null marker, and
            // applies a default only where a defaulted parameter's bit is still set. For example,
            // mask -5 (only refresh seen) makes tags take its default and the null passed for it
            // is ignored. Set bits for type and data have no effect because those parameters have
            // no defaults.
            newInstance(
                type
                    ?: throw Util.missingProperty("type", "type", reader)
                ,
                card
                    ?: throw Util.missingProperty("data_", "data", reader)
                ,
                updates,
                tags,
                mask0,
                null
            ) as CardComponent
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: CardComponent?) {
        // A null CardComponent is refused; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("data")
        cardAdapter.toJson(writer, value_.data)

        writer.name("refresh")
        // refresh is handed over even when null; the Updates adapter and the writer decide how
        // that null is emitted.
        updatesAdapter.toJson(writer, value_.refresh)

        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)

        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 for the prefix, 13 for the name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CardComponent").append(')')
    }
}
