/*
 * Converts Configuration to and from a JSON object with the keys webServices and features, passing
 * each map to a Moshi adapter for maps of strings to WebService or Feature. fromJson sets a bit
 * mask to show which keys it read. If both keys appeared, it calls the plain constructor;
 * otherwise it calls Kotlin's default-argument constructor, which is found once by reflection and
 * then cached, so missing keys take their declared defaults.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Configuration>() {
    /**
     * Index order here is what selectName returns and what the when branches in fromJson match: 0
     * is webServices and 1 is features.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("webServices", "features")

    private val webServicesAdapter: JsonAdapter<Map<String, WebService>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            WebService::class.java), emptySet(), "webServices")

    private val featuresAdapter: JsonAdapter<Map<String, Feature>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Feature::class.java), emptySet(), "features")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Configuration").append(')') }

    /**
     * Looked up on first need and volatile so other threads see the stored value; if two threads
     * race, each stores an equal lookup result.
     */
    @Volatile
    private var cachedConstructor: Constructor<Configuration>? = null

    public override fun fromJson(reader: JsonReader): Configuration {
        var webServices: Map<String, WebService>? = null
        var features: Map<String, Feature>? = null
        // Every bit starts set, meaning use the default; reading webServices clears bit 0 and
        // reading features clears bit 1, matching the mask parameter of Kotlin's default-argument
        // constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than treated as absent, and a
                    // repeated key overwrites the earlier value.
                    webServices = webServicesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("webServices", "webServices", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    features = featuresAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("features", "features", reader)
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
        // -1 with bits 0 and 1 cleared equals 0xfffffffc, and in that case both locals are
        // non-null.
        if (mask == 0xfffffffc.toInt()) {
            return Configuration(
                webServices = webServices!!,
                features = features!!
            )
        } else {
            val localConstructor = this.cachedConstructor
            val constructor: Constructor<Configuration>
            if (localConstructor == null) {
                constructor =  Configuration::class.java.getDeclaredConstructor(
                    Map::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) 
                this.cachedConstructor = constructor
            } else {
                constructor = localConstructor
            }
            // With only features present, the mask is -1 with bit 1 cleared (0xfffffffd), so the
            // set bit 0 makes the constructor ignore the null webServices and use emptyMap; the
            // trailing null fills the marker parameter.
            return constructor.newInstance(
                webServices,
                features,
                mask, null)
        }
    }

    /**
     * Both maps are non-null, so both keys are always written, in fixed order.
     */
    public override fun toJson(writer: JsonWriter, value_: Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webServices")
        webServicesAdapter.toJson(writer, value_.webServices)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
