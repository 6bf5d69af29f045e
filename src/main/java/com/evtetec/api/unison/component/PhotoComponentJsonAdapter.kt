/*
 * Serializes PhotoComponent to and from a JSON object with the keys type, data, refresh and tags,
 * each value handled by an adapter from the supplied Moshi instance. fromJson collects fields in
 * any order and rejects explicit null for type, data and tags, but accepts null for refresh. Two
 * mask bits record whether refresh and tags appeared. When both did, the primary constructor runs;
 * otherwise a cached reflective default-arguments constructor supplies the defaults for those left
 * out. type and data must be present on both paths.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PhotoComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoComponent>() {
    /**
     * selectName yields 0 to 3 for these keys in this order, matching the when branches, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val photoDataAdapter: JsonAdapter<PhotoData?> = moshi.adapter(PhotoData::class.java, emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<PhotoComponent>? = null

    /**
     * 36 is 21 characters for the prefix, 14 for PhotoComponent and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PhotoComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): PhotoComponent {
        var type: String? = null
        var data_: PhotoData? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data_ = photoDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // refresh counts as supplied rather than defaulted.
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    // Bit value 8 marks tags; clearing both 4 and 8 from -1 gives -13.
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
        // Example: JSON with type, data and tags but no refresh leaves the mask at -5, so the
        // reflective path runs with bit value 4 set and refresh takes its default.
        return if (mask0 == -13) {
            PhotoComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>
            )
        } else {
            // Looked up once per adapter instance and cached. The trailing Int and marker
            // parameters carry the mask and a null placeholder for the default-arguments
            // constructor.
            val localConstructor: Constructor<PhotoComponent> = this.constructorRef ?:
                    PhotoComponent::class.java.getDeclaredConstructor(String::class.java, PhotoData::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                    data_ ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                tags,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhotoComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        photoDataAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.name("tags")
        stringListAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
