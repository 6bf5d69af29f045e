/*
 * Maps the DRM JSON object, with keys required, widevineLicenseURL and playreadyLicenseURL, to and
 * from Drm. fromJson clears one mask bit for each key it finds. With all three present it calls
 * the constructor directly; otherwise it uses a cached reflective default-argument constructor so
 * that missing keys take Drm's defaults. toJson writes the three keys in that same order.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Drm], generated at compile-time.
 */
class DrmJsonAdapter(moshi: Moshi) : JsonAdapter<Drm>() {

    /**
     * The JSON names differ from the property names in capitalisation (URL versus Url), so
     * matching goes by these strings.
     */
    private val options = JsonReader.Options.of("required", "widevineLicenseURL",
            "playreadyLicenseURL")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "required")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "widevineLicenseUrl")

    @Volatile
    private var constructorRef: Constructor<Drm>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Drm)"
    }

    override fun fromJson(reader: JsonReader): Drm {
        // False is only a placeholder. If required is absent, its set mask bit makes the
        // constructor use the default.
        var required = false
        reader.beginObject()
        var widevineLicenseUrl: String? = null
        var playReadyLicenseUrl: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for required throws rather than becoming false.
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                            "required", reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    widevineLicenseUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    playReadyLicenseUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared. Example: {"required":true} leaves
        // 0xfffffffe and goes through the reflective constructor, so both URLs take their
        // defaults.
        if (mask == 0xfffffff8.toInt()) {
            return Drm(required, widevineLicenseUrl, playReadyLicenseUrl)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Drm>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Drm::class.java.getDeclaredConstructor(
                        java.lang.Boolean.TYPE,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = localConstructor
            }
            // The mask is passed unchanged so that each set bit picks the default for its
            // parameter, and the final null fills the marker slot.
            return localConstructor.newInstance(required, widevineLicenseUrl, playReadyLicenseUrl,
                    mask,
                    null)

        }
    }

    override fun toJson(writer: JsonWriter, value: Drm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("required")
            booleanAdapter.toJson(writer, value.required)
            writer.name("widevineLicenseURL")
            stringAdapter.toJson(writer, value.widevineLicenseUrl)
            writer.name("playreadyLicenseURL")
            stringAdapter.toJson(writer, value.playReadyLicenseUrl)
            writer.endObject()
        }
    }
}
