/*
 * Converts ImageData to and from a JSON object with the keys image, actions and description.
 * Reading walks the object once, matching each key against a fixed option table and passing its
 * value to the adapter for that field's type, while unknown keys are dropped. Writing emits the
 * three keys in that same order. The field adapters are fetched from the Moshi instance once, when
 * the adapter is built, and reused on every call.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageData>() {

    /**
     * Option indexes 0, 1 and 2 follow this key order, and the branches in fromJson rely on it, so
     * reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "actions", "description")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java, emptySet(), "actions")

    private val descriptionAdapter: JsonAdapter<Description> =
        moshi.adapter(Description::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(ImageData)"

    override fun fromJson(reader: JsonReader): ImageData {
        reader.beginObject()
        var image: Image? = null
        var actions: Actions? = null
        var description: Description? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for image fails here as unexpected, while an absent key
                // fails after the loop as missing; a repeated key keeps its last value.
                0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> actions = actionsAdapter.fromJson(reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Actions and description stay null when their keys are absent or null, so only image can
        // make this call throw.
        return ImageData(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            actions = actions,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
