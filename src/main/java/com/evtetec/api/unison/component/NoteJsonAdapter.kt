/*
 * Converts Note objects to and from JSON objects with the keys plaintext, title, links and
 * styling, passing each value to an adapter taken from the given Moshi instance. fromJson gathers
 * the fields in any key order into locals, then builds the Note in one of two ways, chosen by a
 * bitmask that records which list fields appeared. The reflective constructor used for the second
 * way is cached in a volatile field shared across calls. toJson writes all four keys in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class NoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Note>() {
    /**
     * selectName returns the index of the matched key in this list, so 0 to 3 in fromJson depend
     * on this order, and -1 means a key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext",
        "title",
        "links",
        "styling")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "plaintext")

    private val listOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
        "links")

    private val listOfStyleAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        FormattedTextSpanStyle::class.java), emptySet(), "styling")

    @Volatile
    private var constructorRef: Constructor<Note>? = null

    /**
     * The capacity of 26 is the exact result length: 21 characters of prefix, 4 for Note and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Note").append(')')
    }

    override fun fromJson(reader: JsonReader): Note {
        var plaintext: String? = null
        var title: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        // All bits start set. Reading links clears bit value 4 and reading styling clears bit
        // value 8, so seeing both gives -1 & ~4 & ~8 = -13.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit JSON null and a missing key both
                // leave plaintext null.
                0 -> plaintext = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> {
                    links = listOfLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    styling = listOfStyleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The plain constructor runs only when both lists were present. Otherwise the mask and a
        // null marker go to the default-arguments constructor, where a set bit requests that
        // parameter's default.
        return if (mask0 == -13) {
            Note(plaintext, title, links, styling)
        } else {
            // The constructor is looked up on first need and then stored; two threads racing here
            // only repeat the same lookup.
            val localConstructor: Constructor<Note> = this.constructorRef ?:
            Note::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(plaintext, title, links, styling, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        // Nulls are handed to the value adapters unchanged, so whether a null appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plaintext)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("links")
        listOfLinkAdapter.toJson(writer, value_.links)
        writer.name("styling")
        listOfStyleAdapter.toJson(writer, value_.styling)
        writer.endObject()
    }
}
