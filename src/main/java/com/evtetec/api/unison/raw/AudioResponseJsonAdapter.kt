/*
 * Decodes and encodes an AudioResponse by passing its two keys, audio and associated, to Moshi
 * adapters for those types, built once here. Both keys are required: a JSON null throws
 * unexpectedNull when it is read, and an absent key throws missingProperty once the object has
 * closed. Unknown keys are skipped, and duplicate keys keep the last value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("audio", "associated")

  private val audioAdapter: JsonAdapter<Audio> = moshi.adapter(Audio::class.java, emptySet(), "audio")

  private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java,
      emptySet(), "associated")

  override fun fromJson(reader: JsonReader): AudioResponse {
    var audio: Audio? = null
    var associated: Associated? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          audio = audioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio",
              reader)
        }
        1 -> {
          associated = associatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associated",
              "associated", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudioResponse(
        audio = audio ?: throw Util.missingProperty("audio", "audio", reader),
        associated = associated ?: throw Util.missingProperty("associated", "associated", reader)
    )
  }

  /**
   * Writes audio before associated; a null response throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AudioResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("audio")
    audioAdapter.toJson(writer, value_.audio)

    writer.name("associated")
    associatedAdapter.toJson(writer, value_.associated)
    writer.endObject()
  }

  /**
   * 35 is the length of "GeneratedJsonAdapter(AudioResponse)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AudioResponse").append(')')
  }
}
