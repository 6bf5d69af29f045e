/*
 * Converts Screen objects to and from JSON with Moshi, handing each field to a per-type adapter
 * created once in the constructor. fromJson reads keys in any order and records in a bit mask
 * which defaulted parameters were present. It then either calls the Screen constructor directly
 * or, when showsCloseButton was absent, calls Kotlin's synthetic defaults constructor reflectively
 * so the declared default applies. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.evtetec.api.commerce.model

import com.evtetec.api.commerce.model.module.Analytics
import com.evtetec.api.commerce.model.module.Image
import com.evtetec.api.commerce.model.module.Module
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScreenJsonAdapter(moshi: Moshi) : JsonAdapter<Screen>() {
    /**
     * The key order fixes the indices that selectName returns, and the when branches in fromJson
     * rely on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("analytics", "id", "modules",
            "showsCloseButton", "backgroundImage")
    private val analyticsAdapter: JsonAdapter<Analytics> =
            moshi.adapter(Analytics::class.java, emptySet(), "analytics")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val modulesAdapter: JsonAdapter<List<Module>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java),
                    emptySet(), "modules")
    private val showsCloseButtonAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
                    "showsCloseButton")
    private val backgroundImageAdapter: JsonAdapter<Image?> =
            moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

    @Volatile
    private var constructorRef: Constructor<Screen>? = null

    override fun toJson(writer: JsonWriter, value_: Screen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        this.analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("modules")
        this.modulesAdapter.toJson(writer, value_.modules)
        writer.name("showsCloseButton")
        this.showsCloseButtonAdapter.toJson(writer, value_.showsCloseButton)
        writer.name("backgroundImage")
        this.backgroundImageAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Screen {
        reader.beginObject()
        // Each bit stands for one constructor parameter that has a default, and a set bit means
        // the default is used. Starting at -1 sets every bit, and only bit 3 (value 8,
        // showsCloseButton, the fourth parameter) is ever cleared.
        var mask0 = -1
        var analytics: Analytics? = null
        var id: String? = null
        var modules: List<Module>? = null
        // This false is only a placeholder on the reflective path, where the mask tells the
        // constructor to apply its own default.
        var showsCloseButton: Boolean? = false
        var backgroundImage: Image? = null
        // If a key is repeated in the input, it is read again and the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys that are present with a JSON null fail here at once; keys that are
                // absent fail later with missingProperty.
                0 -> analytics = this.analyticsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("analytics",
                        "analytics", reader)
                1 -> id = this.idAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                2 -> modules = this.modulesAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("modules",
                        "modules", reader)
                3 -> {
                    showsCloseButton = this.showsCloseButtonAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showsCloseButton",
                            "showsCloseButton", reader)
                    // Example: -1 AND 0xfffffff7 gives 0xfffffff7, which is the value the check
                    // after the loop looks for.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // backgroundImage accepts a JSON null, and an absent key also leaves it null.
                4 -> backgroundImage = this.backgroundImageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor
            // directly
            return Screen(
                    analytics = analytics ?: throw
                            Util.missingProperty("analytics", "analytics", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    modules = modules ?: throw Util.missingProperty("modules", "modules",
                            reader),
                    showsCloseButton = showsCloseButton!!,
                    backgroundImage = backgroundImage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (invoked
            // by Kotlin only)
            val localConstructor: Constructor<Screen> = this.constructorRef ?:
                    Screen::class.java.getDeclaredConstructor(Analytics::class.java,
                            String::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            Image::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are the mask and the marker slot that the synthetic signature
            // requires. A set bit 3 in the mask makes the constructor use false for
            // showsCloseButton.
            return localConstructor.newInstance(analytics ?: throw
            Util.missingProperty("analytics", "analytics", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    modules ?: throw Util.missingProperty("modules", "modules", reader),
                    showsCloseButton,
                    backgroundImage,
                    mask0,
                    null)
        }
    }

    /**
     * The capacity 28 equals the length of the string that is built.
     */
    override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(").append("Screen").append(')').toString()
}
