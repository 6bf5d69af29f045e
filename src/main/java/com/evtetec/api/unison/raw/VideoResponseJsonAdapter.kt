/*
 * Reads and writes VideoResponse JSON, where video is required and authorization may be left out.
 * fromJson records in a bit mask whether authorization appeared. It then calls the plain
 * constructor, or, when authorization was absent, the Kotlin default-argument constructor found by
 * reflection, so the declared default of null applies.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [VideoResponse] with [Moshi].
 */
internal class VideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video", "authorization")

    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(), "video")

    private val authorizationAdapter: JsonAdapter<ContentAuthorization?> = moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

    @Volatile
    private var constructorCache: Constructor<VideoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"VideoResponse"})"

    override fun fromJson(reader: JsonReader): VideoResponse {
        var video: Video? = null
        var authorization: ContentAuthorization? = null
        // All bits set means every defaulted parameter is still unset; in VideoResponse only bit
        // 1, for authorization, has a default.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                1 -> {
                    authorization = authorizationAdapter.fromJson(reader)
                    // Clear bit 1: authorization was present in the JSON.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"video":{...},"authorization":null} leaves mask0 at 0xfffffffd (-3) and takes
        // this direct path with null; with no authorization key mask0 stays -1 and the else branch
        // runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            VideoResponse(video ?: throw Util.missingProperty("video", "video", reader), authorization)
        } else {
            @Suppress("UNCHECKED_CAST")
           val localConstructor = constructorCache ?: VideoResponse::class.java.getDeclaredConstructor(Video::class.java,
              ContentAuthorization::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorCache = it }

            // Passes mask0 so the constructor fills in the default for authorization, and null for
            // the marker parameter; a missing video throws on this path too.
            localConstructor.newInstance(video ?: throw Util.missingProperty("video", "video", reader),
                authorization,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(writer, value_.video)
        writer.name("authorization")
        authorizationAdapter.toJson(writer, value_.authorization)
        writer.endObject()
    }
}
