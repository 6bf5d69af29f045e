/*
 * Reads and writes CardListComponent as a JSON object with the required keys type and data, each
 * handled by an adapter supplied by Moshi. Unknown keys are skipped. Neither property has a
 * default, so decoding always calls the constructor directly, with no mask and no reflection.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardListComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardListComponent>() {

    /**
     * The index order matters: selectName returns 0 for type and 1 for data, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val dataAdapter: JsonAdapter<ComponentDataCardList> = moshi.adapter(
        ComponentDataCardList::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): CardListComponent {
        var type: String? = null
        var data_: ComponentDataCardList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for either key throws immediately. A key that never appears is
                // caught only at construction, through missingProperty.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> data_ = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Both values are checked here, so a partial object such as one with only type throws a
        // JsonDataException naming data.
        return CardListComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data_
                ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardListComponent?) {
        // A null value is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 39 is 21 for the prefix plus 17 for CardListComponent plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CardListComponent").append(')')
    }
}
