/*
 * Unwraps a JSON object holding a single photo key into a PhotoResponse and wraps it back the same
 * way. The nested object is handed to the Photo adapter in both directions. Any other keys are
 * skipped. A null or absent photo stops deserialization with an error rather than producing a
 * response.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhotoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photo")

  private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  override fun fromJson(reader: JsonReader): PhotoResponse {
    var photo: Photo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Rejects an explicit null; if photo appears twice, the last parsed object is kept.
        0 -> photo = photoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "photo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoResponse(
        photo = photo ?: throw Util.missingProperty("photo", "photo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhotoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo")
    photoAdapter.toJson(writer, value.photo)
    writer.endObject()
  }

  /**
   * 35 = 21 prefix characters + 13 for PhotoResponse + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PhotoResponse").append(')')
  }
}
