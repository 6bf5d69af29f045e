/*
 * Converts a Filter to and from a JSON object with the keys "text" and "deeplink", and skips any
 * other key when reading. fromJson records in a bitmask which of the two keys appeared. When both
 * appeared it calls the normal constructor. Otherwise it calls, through reflection, the
 * constructor that takes that mask and fills in the declared defaults for the missing keys. That
 * constructor is looked up on first need and cached in constructorRef. toJson writes both keys in
 * a fixed order and refuses a null Filter.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantModalityModifier", "RedundantUnitReturnType",
    "SpellCheckingInspection")
public class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    public override fun fromJson(reader: JsonReader): Filter {
        var text: String? = null
        var deeplink: String? = null
        // A set bit means "use the default". Bit 0 stands for text and bit 1 for deeplink,
        // matching the order of the constructor parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. For example, if only "text" is present, mask0 stays
        // 0xfffffffe, and its set bit 1 makes deeplink take its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return Filter(
                text = text,
                deeplink = deeplink
            )
        } else {
            // The parameter types must match Filter's constructor in order, followed by the Int
            // mask and the marker. Concurrent first calls may each look the constructor up, and
            // whichever result is stored last is kept.
            val localConstructor: Constructor<Filter> = this.constructorRef ?:
                    Filter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                text,
                deeplink,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    /**
     * The capacity 28 is exactly the length of "GeneratedJsonAdapter(Filter)".
     */
    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Filter").append(')') }
}
