/*
 * Maps BadgeComponent to and from a JSON object keyed "type", "data" and "refresh". Each value
 * goes to a per-type adapter taken from Moshi at construction. fromJson loops over the keys, skips
 * unknown ones and notes in mask0 whether refresh was present. That note decides between the
 * direct constructor and a reflected default-argument constructor kept in constructorRef. A
 * missing or null type or data raises the exceptions built by Util.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BadgeComponentJsonAdapter(moshi: Moshi
    ) : JsonAdapter<BadgeComponent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "type")

    /**
     * The nested Badge object under data is decoded by this adapter, and a JSON null for it is
     * rejected below.
     */
    private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter<Badge>(Badge::class.java,
        emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
        emptySet(), "refresh")

    @Volatile
    private var constructorRef: Constructor<BadgeComponent>? = null

    
    override fun fromJson(reader: JsonReader): BadgeComponent {
        var type: String? = null
        var dataValue: Badge? = null
        var refresh: Updates? = null
        reader.beginObject()
        // Bit 2 cleared once "refresh" was read; a set bit makes the constructor use the default
        var mask0 = -1
        // Keys may come in any order; each is handled when met, and a repeated key overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { 
                    type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> { 
                    dataValue = badgeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                }
                2 -> { 
                    // JSON null is accepted for refresh and still clears bit 2, so the plain
                    // constructor receives null.
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when refresh was read, whether its value was null or not.
        if (mask0 == 0x0004.inv()) {
            return BadgeComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = dataValue ?: throw Util.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        } else {
            // The lookup happens on the first object without refresh, and later calls reuse the
            // cached constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BadgeComponent> =
                this.constructorRef ?:
                    BadgeComponent::class.java.getDeclaredConstructor(String::class.java,
                    Badge::class.java, Updates::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Trace: JSON lacking refresh leaves mask0 at -1, so bit 2 is set and refresh takes
            // its default of null.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                dataValue ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }
    
    /**
     * Keys are written in the same order as options, and refresh is passed to its adapter even
     * when null.
     */
    override fun toJson(writer: JsonWriter, value: BadgeComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        badgeAdapter.toJson(writer, value.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value.refresh)
        writer.endObject()
    }
    
    /**
     * Capacity 36 fits the 21-character prefix, the 14-character name and the parenthesis exactly.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BadgeComponent")
        append(')')
    }
}
