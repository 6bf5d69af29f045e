/*
 * Reads and writes GalleryResponse, whose authorization parameter has a default. fromJson records
 * in an Int mask whether the authorization key appeared. If it did, the normal constructor is
 * called. Otherwise the defaults-aware constructor is found by reflection, cached in
 * constructorRef and called with the mask so that Kotlin applies the default. toJson writes all
 * three keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalleryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gallery", "associated", "authorization")
    private val galleryAdapter: JsonAdapter<GalleryContent> = moshi.adapter<GalleryContent>(GalleryContent::class.java, emptySet(), "gallery")
    private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter<Associated>(Associated::class.java, emptySet(), "associated")
    private val contentAuthorizationAdapter: JsonAdapter<ContentAuthorization?> = moshi.adapter<ContentAuthorization?>(ContentAuthorization::class.java, emptySet(), "authorization")
    @Volatile
    private var constructorRef: Constructor<GalleryResponse>? = null

    override fun fromJson(reader: JsonReader): GalleryResponse {
        var gallery: GalleryContent? = null
        var associated: Associated? = null
        var authorization: ContentAuthorization? = null
        reader.beginObject()
        // Every bit starts set, meaning each defaultable parameter should take its default, and
        // bit 2 stands for authorization, the third parameter.
        var mask:Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gallery = this.galleryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gallery", "gallery", reader)
                1 -> associated = this.associatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "associated", "associated", reader)
                2 -> {
                    authorization = this.contentAuthorizationAdapter.fromJson(reader)
                    // This clears bit 2, since -1 and -5 gives -5 (binary ...11111011), and marks
                    // authorization as supplied even when its JSON value is null.
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -5 only when authorization was read, so the plain constructor can take
        // it as given, and any other mask means the key was absent.
        return if (mask != -5) {
            val localConstructor = constructorRef
                ?: GalleryResponse::class.java.getDeclaredConstructor(GalleryContent::class.java, Associated::class.java,
                    ContentAuthorization::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the primary one, and the required-field checks still run before the call.
            localConstructor.newInstance(
                gallery ?: throw Util.missingProperty("gallery", "gallery", reader),
                associated ?: throw Util.missingProperty("associated", "associated", reader),
                authorization,
                mask,
                null)
        } else {
            GalleryResponse(
                gallery ?: throw Util.missingProperty("gallery", "gallery", reader),
                associated ?: throw Util.missingProperty("associated", "associated", reader),
                authorization)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalleryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("gallery")
            this.galleryAdapter.toJson(writer, value_.gallery)
            writer.name("associated")
            this.associatedAdapter.toJson(writer, value_.associated)
            writer.name("authorization")
            this.contentAuthorizationAdapter.toJson(writer, value_.authorization)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GalleryResponse)"
    }

}
