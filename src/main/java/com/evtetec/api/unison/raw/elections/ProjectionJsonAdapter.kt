/*
 * Converts Projection to and from a JSON object field by field. fromJson matches each key against
 * options, sends the value to the member adapter for its type, and builds Projection once the
 * object ends. toJson writes all twelve keys in a fixed order. The member adapters are fetched
 * from Moshi once, at construction, and each one is reused by every field of its type.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProjectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Projection>() {

    /**
     * The positions here are the indices selectName returns, so they must stay aligned with the
     * when branches in fromJson. For example, "date" is index 1 and lands in date, and inserting a
     * name would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "dateStyle", "dateColor", "entryType", "backgroundColor", "dividerColor", "leadingImage", "leadingImageColor", "leadingParagraphs", "paragraphs", "action")

    /**
     * The third argument names the field for Moshi's error messages, yet this one adapter also
     * serves date, dateStyle and entryType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

    private val hexColorAdapter: JsonAdapter<HexColor> = moshi.adapter(HexColor::class.java, setOf(), "dateColor")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, setOf(), "leadingImage")

    /**
     * Reads and writes a whole JSON array of Paragraph, and serves both leadingParagraphs and
     * paragraphs.
     */
    private val paragraphAdapter: JsonAdapter<List<Paragraph>> = moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), setOf(), "leadingParagraphs")

    private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, setOf(), "action")

    override fun fromJson(reader: JsonReader): Projection {
        reader.beginObject()

        // Every local starts null, so a key missing from the input leaves that field null, and a
        // key that appears twice keeps its last value.
        var id: String? = null
        var date: String? = null
        var dateStyle: String? = null
        var dateColor: HexColor? = null
        var entryType: String? = null
        var backgroundColor: HexColor? = null
        var dividerColor: HexColor? = null
        var leadingImage: Image? = null
        var leadingImageColor: HexColor? = null
        var leadingParagraphs: List<Paragraph>? = null
        var paragraphs: List<Paragraph>? = null
        var action: Action? = null

        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> id = stringAdapter.fromJson(reader)
                1 -> date = stringAdapter.fromJson(reader)
                2 -> dateStyle = stringAdapter.fromJson(reader)
                3 -> dateColor = hexColorAdapter.fromJson(reader)
                4 -> entryType = stringAdapter.fromJson(reader)
                5 -> backgroundColor = hexColorAdapter.fromJson(reader)
                6 -> dividerColor = hexColorAdapter.fromJson(reader)
                7 -> leadingImage = imageAdapter.fromJson(reader)
                8 -> leadingImageColor = hexColorAdapter.fromJson(reader)
                9 -> leadingParagraphs = paragraphAdapter.fromJson(reader)
                10 -> paragraphs = paragraphAdapter.fromJson(reader)
                11 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name and then its value must both be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Projection(id, date, dateStyle, dateColor, entryType, backgroundColor, dividerColor, leadingImage, leadingImageColor, leadingParagraphs, paragraphs, action)
    }

    override fun toJson(writer: JsonWriter, value_: Projection?) {
        if(value_ == null){
            // Null is refused here rather than written as JSON null; callers who need null use the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each key is written even when its property is null, and that null is handed on to the
        // field's member adapter.
        with(writer){
            name("id")
            stringAdapter.toJson(writer, value_.id)

            name("date")
            stringAdapter.toJson(writer, value_.date)

            name("dateStyle")
            stringAdapter.toJson(writer, value_.dateStyle)

            name("dateColor")
            hexColorAdapter.toJson(writer, value_.dateColor)

            name("entryType")
            stringAdapter.toJson(writer, value_.entryType)

            name("backgroundColor")
            hexColorAdapter.toJson(writer, value_.backgroundColor)

            name("dividerColor")
            hexColorAdapter.toJson(writer, value_.dividerColor)

            name("leadingImage")
            imageAdapter.toJson(writer, value_.leadingImage)

            name("leadingImageColor")
            hexColorAdapter.toJson(writer, value_.leadingImageColor)

            name("leadingParagraphs")
            paragraphAdapter.toJson(writer, value_.leadingParagraphs)

            name("paragraphs")
            paragraphAdapter.toJson(writer, value_.paragraphs)

            name("action")
            actionAdapter.toJson(writer, value_.action)
        }

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Projection)"
}
