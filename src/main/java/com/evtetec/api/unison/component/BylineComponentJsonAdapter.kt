/*
 * Reads and writes a BylineComponent as a JSON object with keys type, data and refresh, handing
 * each value to an adapter obtained from the Moshi instance at construction. fromJson collects the
 * three values in one pass and skips unknown keys. It then builds the object through the plain
 * constructor, or, when refresh was absent, through a reflected constructor that takes a default
 * mask. That reflected constructor is looked up once and cached in a volatile field that later
 * calls reuse.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BylineComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BylineComponent>() {

    private val options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")
    private val bylineAdapter: JsonAdapter<Byline> = moshi.adapter(Byline::class.java, emptySet<Annotation>(), "data")
    private val updatesAdapter: JsonAdapter<Updates?> =
        moshi.adapter(Updates::class.java, emptySet<Annotation>(), "refresh")

    @Volatile
    private var constructorRef: Constructor<BylineComponent>? = null

    override fun fromJson(reader: JsonReader): BylineComponent {
        reader.beginObject()
        var type: String? = null
        var data: Byline? = null
        var refresh: Updates? = null
        // All bits start set; reading the refresh key clears bit 2 (value 4), turning -1 into -5,
        // even when its value is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data = bylineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -5 means refresh was given, so the direct constructor is used; an absent type or data
        // still throws missingProperty here.
        if (mask == -5) {
            return BylineComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        }
        // Refresh was absent, so bit 2 is still set in mask and the constructor taking the mask
        // plus a marker argument applies refresh's declared default instead of the null read so
        // far.
        val ctor = constructorRef ?: BylineComponent::class.java.getDeclaredConstructor(
            String::class.java,
            Byline::class.java,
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

    override fun toJson(writer: JsonWriter, value_: BylineComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        bylineAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BylineComponent)"
    }
}
