/*
 * Reads and writes ParagraphComponent as a JSON object with the keys type, data and tags, using
 * adapters taken from the given Moshi instance. fromJson gathers values in any key order and
 * rejects explicit nulls for every field. After the object ends, it requires type and data. A mask
 * records whether tags was seen: if so, the primary constructor is called; otherwise a cached
 * reflective default-arguments constructor fills in the empty-list default. toJson writes the
 * three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.Paragraph
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ParagraphComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParagraphComponent>() {
    /**
     * selectName maps type, data and tags to 0, 1 and 2 in this order, and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val paragraphAdapter: JsonAdapter<Paragraph?> =
            moshi.adapter(Paragraph::class.java, emptySet(), "data")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<ParagraphComponent>? = null

    /**
     * The capacity of 40 covers the 21-character prefix, 18 characters for ParagraphComponent and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ParagraphComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): ParagraphComponent {
        var type: String? = null
        var data_: Paragraph? = null
        var tags: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. A missing key fails
                    // only after the loop, with missingProperty, so the two errors stay distinct.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    data_ = paragraphAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                            "tags", reader)
                    // Clearing bit value 4 marks tags as supplied, and -1 with that bit cleared is
                    // -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The cast cannot fail on this path, because reaching -5 means tags was read and null was
        // already rejected. Example: an object with only type and data leaves the mask at -1, so
        // the else branch runs.
        return if (mask0 == -5) {
            ParagraphComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                tags = tags as List<String>
            )
        } else {
            // This constructor takes the three fields plus the mask and marker. tags arrives null
            // with bit value 4 still set, which makes the empty-list default apply.
            val localConstructor: Constructor<ParagraphComponent> = this.constructorRef ?:
                    ParagraphComponent::class.java.getDeclaredConstructor(String::class.java,
                    Paragraph::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                tags,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParagraphComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        paragraphAdapter.toJson(writer, value_.data)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
