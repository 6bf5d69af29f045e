/*
 * Converts WebService to and from a JSON object, storing endpoint under the key serviceUrl and
 * apiKey under apiKey, both through one nullable string adapter. fromJson records the keys it
 * reads in a mask. It then calls the constructor directly, or, if a key was missing, calls the
 * cached default-argument constructor, which fills the missing value with its null default.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebService>() {
    /**
     * The first name is serviceUrl, not endpoint, so a JSON key named endpoint falls to the -1
     * branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceUrl", "apiKey")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "endpoint")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("WebService").append(')') }

    @Volatile
    private var cachedConstructor: Constructor<WebService>? = null

    public override fun fromJson(reader: JsonReader): WebService {
        var endpoint: String? = null
        var apiKey: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is accepted here and still clears the bit, so an explicit null and
                    // a missing key both end as null.
                    endpoint = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    apiKey = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys appeared, possibly with
        // null values.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WebService(
                endpoint = endpoint,
                apiKey = apiKey
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.cachedConstructor
            val constructor: Constructor<WebService>
            if (localConstructor == null) {
                constructor =  WebService::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) 
                this.cachedConstructor = constructor
            } else {
                constructor = localConstructor
            }
            // With only apiKey present, the mask is 0xfffffffd; bit 0 stays set, so endpoint takes
            // its null default, and the last argument fills the marker parameter.
            return constructor.newInstance(
                endpoint,
                apiKey,
                mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under serviceUrl so that fromJson reads it back into endpoint.
        writer.name("serviceUrl")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.endObject()
    }
}
