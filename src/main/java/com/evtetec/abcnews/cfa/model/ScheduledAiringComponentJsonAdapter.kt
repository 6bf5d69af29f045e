/*
 * Maps a ScheduledAiringComponent to and from a JSON object keyed "type", "data" and "refresh",
 * passing each value to an adapter obtained from the Moshi instance. fromJson matches names
 * against options, keeps one local per key and clears a bit in mask once "refresh" is seen. After
 * the object ends, either the plain constructor runs or a reflected default-filling constructor
 * receives the mask. toJson always emits the three keys in one fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ScheduledAiringComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduledAiringComponent>() {
    /**
     * selectName returns the position in this list, so the 0, 1 and 2 branches in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val scheduledAiringAdapter: JsonAdapter<ScheduledAiring> =
        moshi.adapter(ScheduledAiring::class.java, emptySet(), "data")
    private val updatesAdapter: JsonAdapter<Updates> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile
    private var constructorRef: Constructor<ScheduledAiringComponent>? = null

    override fun toString(): String {
        // 46 is the exact final length: 21 for "GeneratedJsonAdapter(", 24 for
        // "ScheduledAiringComponent" and 1 for ')'.
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("ScheduledAiringComponent")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ScheduledAiringComponent? {
        var typeVal: String? = null
        var dataVal: ScheduledAiring? = null
        var refreshVal: Updates? = null
        // Starts with every bit set; bit 2 (value 4) marks the third parameter, refresh, as still
        // needing its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names come back as -1 and are skipped with their values, so extra
                    // keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null throws here at once; a key that never appears
                    // is reported after the loop by missingProperty, and a repeated key simply
                    // overwrites.
                    typeVal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    dataVal =
                        scheduledAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
                2 -> {
                    refreshVal = updatesAdapter.fromJson(reader)
                    // -1 and -5 gives -5, clearing bit 2; an explicit JSON null also clears it, so
                    // null is passed rather than the default.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Only -5 is possible here when refresh was read, otherwise mask is still -1.
        if (mask == -5) {
            return ScheduledAiringComponent(
                typeVal ?: throw Util.missingProperty("type", "type", reader),
                dataVal ?: throw Util.missingProperty("data_", "data", reader),
                refreshVal
            )
        }
        // "refresh" was absent: the synthetic constructor applies its default value.
        val localConstructor: Constructor<ScheduledAiringComponent>? = constructorRef
        // Matches the synthetic signature of the three properties, an int mask and a marker, which
        // is passed as null below.
        return if (localConstructor == null) {
            val newInstance = ScheduledAiringComponent::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    ScheduledAiring::class.java,
                    Updates::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = newInstance
            newInstance
        } else {
            localConstructor
        }.newInstance(
            typeVal ?: throw Util.missingProperty("type", "type", reader),
            dataVal ?: throw Util.missingProperty("data_", "data", reader),
            refreshVal,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduledAiringComponent?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("type")
            this.stringAdapter.toJson(writer, value.type)
            writer.name("data")
            this.scheduledAiringAdapter.toJson(writer, value.data)
            writer.name("refresh")
            this.updatesAdapter.toJson(writer, value.refresh)
            writer.endObject()
        }
    }
}
