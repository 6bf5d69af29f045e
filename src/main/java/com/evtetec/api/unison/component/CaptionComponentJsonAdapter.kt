/*
 * Reads and writes a CaptionComponent as a JSON object with keys type, data and refresh. fromJson
 * reads the keys in one pass, skips unknown ones, and requires type and data to be present and
 * non-null. Whether refresh appeared decides how the object is built. If it did, the primary
 * constructor is used. Otherwise a reflected constructor lets refresh take its declared default of
 * null, and that constructor is cached in a volatile field after the first lookup.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CaptionComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CaptionComponent>() {

    private val options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")
    private val captionContainerAdapter = moshi.adapter<CaptionContainer>(
        CaptionContainer::class.java,
        emptySet<Annotation>(), "data"
    ) as JsonAdapter<CaptionContainer>
    private val updatesAdapter: JsonAdapter<Updates?> =
        moshi.adapter(Updates::class.java, emptySet<Annotation>(), "refresh")

    @Volatile
    private var constructorRef: Constructor<CaptionComponent>? = null

    override fun fromJson(reader: JsonReader): CaptionComponent {
        reader.beginObject()
        var type: String? = null
        var data: CaptionContainer? = null
        var refresh: Updates? = null
        // Example: {"type":"caption","data":{...}} never clears bit 2, so mask stays -1 and the
        // reflected path runs; adding "refresh":null gives -1 and -5 = -5 and the direct path.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data = captionContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        if (mask == -5) {
            return CaptionComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        }
        // The lookup can run more than once if calls overlap before constructorRef is set; each
        // lookup asks for the same constructor signature.
        val ctor = constructorRef ?: CaptionComponent::class.java.getDeclaredConstructor(
            String::class.java,
            CaptionContainer::class.java,
            Updates::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return ctor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
            refresh,
            mask,
            null
        )
    }

    /**
     * The refresh name is always written; its null value is emitted or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CaptionComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        captionContainerAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CaptionComponent)"
    }
}
