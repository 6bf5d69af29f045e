/*
 * Converts between JSON objects and Ad values with Moshi, mapping nine JSON keys such as ad_id and
 * creative_id onto Ad's properties. Reading walks the object key by key, hands each value to a
 * per-type adapter, and records in a bitmask which keys were seen. When every key was present, the
 * normal constructor is called. Otherwise Kotlin's default-argument constructor is found once by
 * reflection, cached, and passed the mask so that absent properties take Ad's declared defaults.
 * Writing emits all nine keys in a fixed order.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Ad], generated at compile-time.
 */
class AdJsonAdapter(moshi: Moshi) : JsonAdapter<Ad>() {

    /**
     * The order of these names drives the when branches in fromJson: selectName returns 0 for
     * ad_id through 8 for height, and -1 for any other key.
     */
    private val options = JsonReader.Options.of(
            "ad_id", "mimeType", "duration", "events", "creative_id", "creative", "apiFramework",
            "width", "height")

    /**
     * One String adapter is shared by all six string keys, and the values it yields may be null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the primitive double type, so a JSON null for duration has to be turned into an
     * exception in fromJson instead of becoming a value.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
            "duration")

    private val adEventsAdapter: JsonAdapter<AdEvents?> = moshi.adapter(AdEvents::class.java, emptySet(), "events")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<Ad>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Ad)"
    }

    /**
     * beginObject throws if the next JSON value is not an object, so arrays or primitives never
     * reach the key loop.
     */
    override fun fromJson(reader: JsonReader): Ad {
        // These are placeholders for the primitive fields. When a key is absent its mask bit stays
        // set, and the default-argument constructor uses the default instead of the placeholder.
        var width = 0
        var height = width
        reader.beginObject()
        var adId: String? = null
        var mimeType: String? = null
        var events: AdEvents? = null
        var creativeId: String? = null
        var creative: String? = null
        var apiFramework: String? = null
        // Starts with all 32 bits set, and each key read clears one bit, from bit 0 for ad_id to
        // bit 8 for height. A repeated key overwrites the earlier value and leaves its bit
        // cleared.
        var mask = -1
        var duration = 0.0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, whether nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    adId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    mimeType = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is rejected because duration is a primitive, whereas an absent
                    // key falls back to the default.
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    events = adEventsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    creativeId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    creative = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    apiFramework = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                            reader)

                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // Like width, a null height is rejected with an error that names the field and
                    // the reader's position.
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)

                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // This equals the mask only when all nine low bits are cleared, meaning every key
        // appeared. Example: an object with only ad_id and duration leaves 0xfffffffa, so the
        // reflective path runs and the other seven properties get defaults.
        if (mask == 0xfffffe00.toInt()) {
            return Ad(
                    id = adId,
                    mimeType = mimeType,
                    duration = duration,
                    events = events,
                    creativeId = creativeId,
                    creative = creative,
                    apiFramework = apiFramework,
                    width = width,
                    height = height
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Ad>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list matches Kotlin's default-argument constructor: the nine
                // properties, then an int mask whose set bits select defaults, then the marker
                // type.
                localConstructor = Ad::class.java.getDeclaredConstructor(
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        java.lang.Double.TYPE,
                        AdEvents::class.java,
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(adId, mimeType, duration, events, creativeId, creative,
                    apiFramework,
                    width, height, mask, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: Ad?) {
        // A null value throws, so callers that need to write nulls must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as options, using the JSON names rather than the
            // Kotlin property names, so id is written as ad_id.
            writer.beginObject()
            writer.name("ad_id")
            stringAdapter.toJson(writer, value.id)
            writer.name("mimeType")
            stringAdapter.toJson(writer, value.mimeType)
            writer.name("duration")
            doubleAdapter.toJson(writer, value.duration)
            writer.name("events")
            adEventsAdapter.toJson(writer, value.events)
            writer.name("creative_id")
            stringAdapter.toJson(writer, value.creativeId)
            writer.name("creative")
            stringAdapter.toJson(writer, value.creative)
            writer.name("apiFramework")
            stringAdapter.toJson(writer, value.apiFramework)
            writer.name("width")
            intAdapter.toJson(writer, value.width)
            writer.name("height")
            intAdapter.toJson(writer, value.height)
            writer.endObject()
        }


    }

}
