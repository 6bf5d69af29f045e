/*
 * Converts Feature to and from a JSON object with five keys. One string adapter serves both
 * endpoint and id, and one int adapter serves both interval and duration. fromJson clears one mask
 * bit per key it reads. Unless all five keys appeared, it passes the mask to Kotlin's
 * default-argument constructor, which is cached after the first reflective lookup, so absent keys
 * get Feature's defaults.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Feature>() {
    /**
     * Positions 0 to 4 are the selectName results that the when branches handle, and each position
     * is also the mask bit cleared for that key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("enabled", "endpoint", "interval",
            "duration", "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "enabled")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "endpoint")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "interval")

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Feature").append(')') }

    @Volatile
    private var cachedConstructor: Constructor<Feature>? = null

    public override fun fromJson(reader: JsonReader): Feature {
        // Primitive-typed values start at false or 0, not null, because reflection cannot pass
        // null into the Boolean and Int parameters of the defaults constructor; for an absent key,
        // the set mask bit makes the constructor ignore this value.
        var enabled: Boolean? = false
        var endpoint: String? = null
        var interval: Int? = 0
        var duration: Int? = 0
        var id: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is rejected for enabled, interval and duration, while endpoint and
                    // id below accept it and store null.
                    enabled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    endpoint = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    interval = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("interval", "interval", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    duration = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 through 4 cleared, which is reached only when all five keys
        // appeared.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Feature(
                enabled = enabled!!,
                endpoint = endpoint,
                interval = interval!!,
                duration = duration!!,
                id = id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.cachedConstructor
            val constructor: Constructor<Feature>
            if (localConstructor == null) {
                constructor =  Feature::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) 
                this.cachedConstructor = constructor
            } else {
                constructor = localConstructor
            }
            // For {"enabled":true,"interval":30}, the mask is -1 with bits 0 and 2 cleared
            // (0xfffffffa), so endpoint, duration and id take their defaults; the trailing null
            // fills the marker parameter.
            return constructor.newInstance(
                enabled,
                endpoint,
                interval,
                duration,
                id,
                mask, null)
        }
    }

    /**
     * Writes the five keys in declaration order, and hands null strings to the string adapter
     * unchanged.
     */
    public override fun toJson(writer: JsonWriter, value_: Feature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
