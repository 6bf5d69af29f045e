/*
 * Reads and writes BalanceOfPower JSON objects field by field, with Moshi providing one adapter
 * per value type. fromJson matches the eleven keys of the options table by position and hands each
 * match to the adapter for that field's type. The three paragraph lists share one list adapter,
 * and the two images share one image adapter. Keys missing from the input leave their fields null,
 * unknown keys are skipped, and toJson emits all eleven keys in table order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BalanceOfPowerJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceOfPower>() {
    /**
     * The index of each name here is its branch number in fromJson, from 0 for id to 10 for
     * backgroundColor, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "componentHeader", "barTitle",
        "interestTag", "stackedBar", "leadingParagraphs", "centerParagraphs", "trailingParagraphs", "leadingImage",
        "trailingImage", "backgroundColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val headerAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java, emptySet(), "componentHeader")

    private val paragraphAdapter: JsonAdapter<Paragraph?> = moshi.adapter(Paragraph::class.java, emptySet(), "barTitle")

    private val interestTagAdapter: JsonAdapter<InterestTag?> = moshi.adapter(InterestTag::class.java, emptySet(),
        "interestTag")

    private val stackedBarAdapter: JsonAdapter<StackedBar?> = moshi.adapter(StackedBar::class.java, emptySet(),
        "stackedBar")

    /**
     * Types.newParameterizedType builds the List<Paragraph> type at runtime, because a plain class
     * token cannot carry the element type. This one adapter serves the leading, center and
     * trailing paragraphs.
     */
    private val paragraphListAdapter: JsonAdapter<List<Paragraph>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
                "leadingParagraphs")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "leadingImage")

    private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java, emptySet(),
        "backgroundColor")

    override fun fromJson(reader: JsonReader): BalanceOfPower {
        var id: String? = null
        var componentHeader: Header? = null
        var barTitle: Paragraph? = null
        var interestTag: InterestTag? = null
        var stackedBar: StackedBar? = null
        var leadingParagraphs: List<Paragraph>? = null
        var centerParagraphs: List<Paragraph>? = null
        var trailingParagraphs: List<Paragraph>? = null
        var leadingImage: Image? = null
        var trailingImage: Image? = null
        var backgroundColor: HexColor? = null
        reader.beginObject()
        // Each pass consumes one key and its value, and the loop ends when the reader reaches the
        // object's closing brace, which endObject then consumes.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> componentHeader = headerAdapter.fromJson(reader)
                2 -> barTitle = paragraphAdapter.fromJson(reader)
                3 -> interestTag = interestTagAdapter.fromJson(reader)
                4 -> stackedBar = stackedBarAdapter.fromJson(reader)
                5 -> leadingParagraphs = paragraphListAdapter.fromJson(reader)
                6 -> centerParagraphs = paragraphListAdapter.fromJson(reader)
                7 -> trailingParagraphs = paragraphListAdapter.fromJson(reader)
                8 -> leadingImage = imageAdapter.fromJson(reader)
                9 -> trailingImage = imageAdapter.fromJson(reader)
                10 -> backgroundColor = hexColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, so an
                    // unrecognised nested object or array is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven values go in as read, with no defaults or checks, so {"id": "x"} gives an
        // instance whose other ten fields are null.
        return BalanceOfPower(
            id = id,
            componentHeader = componentHeader,
            barTitle = barTitle,
            interestTag = interestTag,
            stackedBar = stackedBar,
            leadingParagraphs = leadingParagraphs,
            centerParagraphs = centerParagraphs,
            trailingParagraphs = trailingParagraphs,
            leadingImage =  leadingImage,
            trailingImage = trailingImage,
            backgroundColor = backgroundColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: BalanceOfPower?) {
        if (value_ == null) {
            // Callers holding a possibly null BalanceOfPower must use nullSafe(), which handles
            // null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order. A null field still goes through its adapter, so
        // whether it appears in the output depends on the writer's null handling.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("componentHeader")
        headerAdapter.toJson(writer, value_.componentHeader)
        writer.name("barTitle")
        paragraphAdapter.toJson(writer, value_.barTitle)
        writer.name("interestTag")
        interestTagAdapter.toJson(writer, value_.interestTag)
        writer.name("stackedBar")
        stackedBarAdapter.toJson(writer, value_.stackedBar)
        writer.name("leadingParagraphs")
        paragraphListAdapter.toJson(writer, value_.leadingParagraphs)
        writer.name("centerParagraphs")
        paragraphListAdapter.toJson(writer, value_.centerParagraphs)
        writer.name("trailingParagraphs")
        paragraphListAdapter.toJson(writer, value_.trailingParagraphs)
        writer.name("leadingImage")
        imageAdapter.toJson(writer, value_.leadingImage)
        writer.name("trailingImage")
        imageAdapter.toJson(writer, value_.trailingImage)
        writer.name("backgroundColor")
        hexColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 prefix characters, 14 for BalanceOfPower and 1 for the
        // closing parenthesis.
        return (StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("BalanceOfPower")
                .append(')')
                .toString())
    }
}
