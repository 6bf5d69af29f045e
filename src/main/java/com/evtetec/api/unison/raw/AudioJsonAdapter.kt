/*
 * Reads and writes an Audio as a JSON object through Moshi, using one adapter per value type built
 * once and reused. fromJson collects the keys in any order into locals and builds Audio after the
 * object closes. id is the only required key, and the other four may be absent or null. toJson
 * writes all five keys in a fixed order and throws on a null Audio.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "playbackId",
      "metadata", "thumbnail")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by title and playbackId, which are both nullable strings; the "title" argument only
   * labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): Audio {
    var id: String? = null
    var title: String? = null
    var playbackId: String? = null
    var metadata: Metadata? = null
    var thumbnail: Thumbnail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id fails here with unexpectedNull, while a missing id fails only
          // after the whole object is read, with missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> title = stringAdapter.fromJson(reader)
        2 -> playbackId = stringAdapter.fromJson(reader)
        // Absent and null metadata both leave null, since there is no default to fall back on.
        3 -> metadata = metadataAdapter.fromJson(reader)
        4 -> thumbnail = thumbnailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Audio(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        playbackId = playbackId,
        metadata = metadata,
        thumbnail = thumbnail
    )
  }

  override fun toJson(writer: JsonWriter, value_: Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("playbackId")
    stringAdapter.toJson(writer, value_.playbackId)

    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)

    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  /**
   * 27 is the length of "GeneratedJsonAdapter(Audio)": 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Audio").append(')')
  }
}
