/*
 * Reads and writes Image objects as JSON objects with seven known keys. fromJson sends each key to
 * one of three delegate adapters by its index in options, and records in a bit mask which keys
 * appeared. If all seven appeared it calls the Image constructor directly. Otherwise it looks up
 * the Kotlin defaults constructor by reflection, caches it, and passes the mask so that absent
 * fields take their declared defaults. toJson writes all seven keys back in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * rely on it, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "imageTokenRequired", "placeholder", "credit", "ratio", "crops", "accessibilityCaption"
    )

    /**
     * This one adapter instance serves every string field, not only url.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "imageTokenRequired"
    )

    private val cropListAdapter: JsonAdapter<List<Crop>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Crop::class.java),
        emptySet(),
        "crops"
    )

    @Volatile
    private var cachedConstructor: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        var result: Image
        reader.beginObject()
        // All bits start set, and reading key i clears bit i, so any bit still set in the low
        // seven marks a key that never appeared.
        var mask0 = -1
        var url: String? = null
        var imageTokenRequired: Boolean? = null
        var placeholder: String? = null
        var credit: String? = null
        var ratio: String? = null
        var crops: List<Crop>? = null
        var accessibilityCaption: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its value so the loop can move on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    imageTokenRequired = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    credit = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    ratio = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit JSON null is rejected for crops only; every other key accepts
                    // null.
                    crops = cropListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "crops", "crops", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    accessibilityCaption = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -1 with the low seven bits cleared, meaning all keys were read. For
        // example, a body with only url and crops leaves 0xFFFFFFDE, so the else branch runs.
        if (mask0 == 0xFFFFFF80.toInt()) {
            result = Image(
                url = url,
                imageTokenRequired = imageTokenRequired,
                placeholder = placeholder,
                credit = credit,
                ratio = ratio,
                crops = crops as List<Crop>,
                accessibilityCaption = accessibilityCaption
            )
        } else {
            // Fields were missing, so the synthetic defaults constructor fills them in
            val localConstructor: Constructor<Image> = this.cachedConstructor
                ?: Image::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }
            // The mask tells the constructor which parameters get their defaults, and the final
            // null fills the marker slot.
            result = localConstructor.newInstance(
                url,
                imageTokenRequired,
                placeholder,
                credit,
                ratio,
                crops,
                accessibilityCaption,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        // Only non-null values are accepted here; wrapping the adapter with nullSafe() is what
        // lets callers write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("imageTokenRequired")
        this.booleanAdapter.toJson(writer, value_.imageTokenRequired)
        writer.name("placeholder")
        this.stringAdapter.toJson(writer, value_.placeholder)
        writer.name("credit")
        this.stringAdapter.toJson(writer, value_.credit)
        writer.name("ratio")
        this.stringAdapter.toJson(writer, value_.ratio)
        writer.name("crops")
        this.cropListAdapter.toJson(writer, value_.crops)
        writer.name("accessibilityCaption")
        this.stringAdapter.toJson(writer, value_.accessibilityCaption)
        writer.endObject()
    }

    /**
     * The capacity of 27 is "GeneratedJsonAdapter(" at 21 chars, plus "Image" at 5, plus ")".
     */
    override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(")
        .append("Image").append(')')
        .toString()
}
