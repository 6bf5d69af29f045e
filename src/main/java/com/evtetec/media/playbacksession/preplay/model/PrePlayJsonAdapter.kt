/*
 * Converts the top-level pre-play JSON object to and from PrePlay. It holds three string keys
 * (playURL, prefix and sid) plus nested drm and ads objects, which are handed to the adapters
 * Moshi resolves for Drm and Ads. fromJson records each key seen in a bitmask and uses the direct
 * constructor only when all five appeared; otherwise it uses a cached reflective default-argument
 * constructor. toJson writes the five keys in option order.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [PrePlay], generated at compile-time.
 */
class PrePlayJsonAdapter(moshi: Moshi) : JsonAdapter<PrePlay>() {

    /**
     * A name's position in this list fixes both its selectName index and its mask bit, so playURL
     * is bit 0 and ads is bit 4.
     */
    private val options = JsonReader.Options.of("playURL", "prefix", "sid", "drm", "ads")

    /**
     * Shared by playURL, prefix and sid.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assetUrl")

    /**
     * Resolved when this adapter is built, so if no adapter exists for Drm the failure happens at
     * construction rather than on the first read.
     */
    private val drmAdapter: JsonAdapter<Drm?> = moshi.adapter(Drm::class.java, emptySet(), "drm")

    private val adsAdapter: JsonAdapter<Ads?> = moshi.adapter(Ads::class.java, emptySet(), "ads")

    @Volatile
    private var constructorRef: Constructor<PrePlay>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrePlay)"
    }

    override fun fromJson(reader: JsonReader): PrePlay {
        reader.beginObject()
        var assetUrl: String? = null
        var prefix: String? = null
        var sid: String? = null

        var mask = -1

        var ads: Ads? = null
        var drm: Drm? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other top-level key is skipped along with its value, so extra fields in
                    // the response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    assetUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    prefix = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    sid = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // The nested object is read in full by the delegate adapter while the reader
                    // is inside this object.
                    drm = drmAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    ads = adsAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared. Example: a response with only playURL and sid leaves
        // 0xfffffffa, so prefix, drm and ads take their constructor defaults through reflection.
        if (mask == 0xffffffe0.toInt()) {
            return PrePlay(assetUrl, prefix, sid, drm, ads)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PrePlay>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = PrePlay::class.java.getDeclaredConstructor(
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        java.lang.String::class.java,
                        Drm::class.java,
                        Ads::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = localConstructor
            }
            // The mask tells the default-argument constructor which of the five arguments to
            // replace with defaults, and the null fills the marker parameter.
            return localConstructor.newInstance(assetUrl, prefix, sid, drm, ads, mask, null)

        }
    }

    override fun toJson(writer: JsonWriter, value: PrePlay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("playURL")
            stringAdapter.toJson(writer, value.assetUrl)
            writer.name("prefix")
            stringAdapter.toJson(writer, value.prefix)
            writer.name("sid")
            stringAdapter.toJson(writer, value.sid)
            writer.name("drm")
            drmAdapter.toJson(writer, value.drm)
            writer.name("ads")
            adsAdapter.toJson(writer, value.ads)
            writer.endObject()
        }
    }
}
