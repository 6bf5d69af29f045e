/*
 * Reads and writes ProgramEntryComponent, whose refresh parameter has a default value. fromJson
 * reads "type" and "data" as required values and "refresh" as optional, and tracks in mask0
 * whether refresh appeared. When it did, the primary constructor is called directly. When it did
 * not, the adapter calls, through reflection, the constructor that takes a bit mask and a marker,
 * so Kotlin applies refresh's default. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProgramEntryComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramEntryComponent>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val programEntryAdapter: JsonAdapter<ProgramEntry> =
        moshi.adapter(ProgramEntry::class.java, emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates> =
            moshi.adapter(Updates::class.java, emptySet(), "refresh")

    /**
     * Marked volatile so that a constructor cached by one thread is seen by others. Two threads
     * reading at once may each perform the lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ProgramEntryComponent>? = null

    override fun fromJson(reader: JsonReader): ProgramEntryComponent {
        reader.beginObject()
        // Each bit of mask0 stands for one constructor parameter, and a set bit means that
        // parameter's default is used. The starting value -1 sets every bit.
        var mask0 = -1
        var type: String? = null
        var data: ProgramEntry? = null
        var refresh: Updates? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data =
                    programEntryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                // -5 is -1 with bit 2 cleared, because refresh is the third parameter (index 2).
                // Clearing bit 2 from -1 leaves ...11111011, which is -5.
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    // Marks "refresh" as present so its default is not applied.
                    mask0 = -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If mask0 is still -1, "refresh" never appeared, and that value is passed on unchanged.
        // Its bits for type and data have no effect, because those parameters have no defaults.
        if (mask0 == -5) {
            return ProgramEntryComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        }
        // "refresh" was absent: use the synthetic constructor that applies the default value.
        val localConstructor: Constructor<ProgramEntryComponent> = this.constructorRef
            ?: ProgramEntryComponent::class.java.getDeclaredConstructor(String::class.java,
                ProgramEntry::class.java, Updates::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
            refresh,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgramEntryComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        programEntryAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("ProgramEntryComponent")
            .append(')')
            .toString()
}
