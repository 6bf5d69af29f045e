/*
 * Converts Race to and from a JSON object. fromJson matches each key against options, hands the
 * value to the adapter for its type, skips unknown keys and builds Race after the object closes.
 * toJson writes the five keys in a fixed order. The member adapters come from Moshi once, at
 * construction.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Race>() {

    /**
     * The index order must match the when in fromJson; for example, "stackedBar" is index 3 and
     * fills stackedBar.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "columns", "leadingImage", "stackedBar", "backgroundColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

    /**
     * Decodes the columns value as a JSON array of Paragraph.
     */
    private val paragraphAdapter: JsonAdapter<List<Paragraph>> = moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), setOf(), "columns")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, setOf(), "leadingImage")

    private val stackedBarAdapter: JsonAdapter<StackedBar> = moshi.adapter(StackedBar::class.java, setOf(), "stackedBar")

    private val hexColorAdapter: JsonAdapter<HexColor> = moshi.adapter(HexColor::class.java, setOf(), "backgroundColor")

    override fun fromJson(reader: JsonReader): Race {
        reader.beginObject()

        // The locals start null, so missing keys yield null properties, and a repeated key keeps
        // its last value.
        var id: String? = null
        var columns: List<Paragraph>? = null
        var leadingImage: Image? = null
        var stackedBar: StackedBar? = null
        var backgroundColor: HexColor? = null

        while (reader.hasNext()){
            when(reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> columns = paragraphAdapter.fromJson(reader)
                2 -> leadingImage = imageAdapter.fromJson(reader)
                3 -> stackedBar = stackedBarAdapter.fromJson(reader)
                4 -> backgroundColor = hexColorAdapter.fromJson(reader)
                -1 -> {
                    // After selectName returns -1 the unmatched name is still unread, so skipName
                    // must run before skipValue discards the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Race(id, columns, leadingImage, stackedBar, backgroundColor)
    }

    override fun toJson(writer: JsonWriter, value_: Race?) {
        // A null Race is rejected; null can only be written through the nullSafe wrapper.
        if(value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        with(writer) {
            name("id")
            stringAdapter.toJson(writer, value_.id)

            name("columns")
            paragraphAdapter.toJson(writer, value_.columns)

            name("leadingImage")
            imageAdapter.toJson(writer, value_.leadingImage)

            name("stackedBar")
            stackedBarAdapter.toJson(writer, value_.stackedBar)

            name("backgroundColor")
            hexColorAdapter.toJson(writer, value_.backgroundColor)
        }

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Race)"
}
