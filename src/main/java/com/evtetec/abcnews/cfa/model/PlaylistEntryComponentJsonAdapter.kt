/*
 * Converts PlaylistEntryComponent to and from JSON with Moshi, handing the type, data and refresh
 * values to per-type adapters fetched once when the adapter is built. fromJson reads the object's
 * names in any order into locals and keeps a bit mask of whether refresh was seen. It then calls
 * the plain constructor when refresh was seen, and otherwise a cached reflective default-argument
 * constructor. toJson writes all three names in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaylistEntryComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaylistEntryComponent>() {
  /**
   * selectName returns the index in this list, so 0, 1 and 2 in fromJson mean type, data and
   * refresh.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val playlistEntryAdapter: JsonAdapter<PlaylistEntry> =
      moshi.adapter(PlaylistEntry::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  /**
   * Caches the reflective constructor lookup; two threads calling at once may both look it up, and
   * either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<PlaylistEntryComponent>? = null

  override fun fromJson(reader: JsonReader): PlaylistEntryComponent {
    var type: String? = null
    var data_: PlaylistEntry? = null
    var refresh: Updates? = null
    // Every bit starts set, meaning "use the default"; bit 2 (value 4) stands for refresh, the
    // third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for type or data throws unexpectedNull here, while an absent key
        // is only reported after endObject as missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> data_ = playlistEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // Clearing bit 2 turns -1 into -5, recording that refresh was present even when its
          // value was null.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is -5 only when refresh appeared, so the ordinary constructor can take the parsed
    // value directly.
    if (mask0 == -5) {
      return PlaylistEntryComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // Kotlin's synthetic constructor takes the mask plus a marker argument and uses refresh's
      // default (null) because bit 2 is still set.
      val localConstructor = constructorRef ?:
          PlaylistEntryComponent::class.java.getDeclaredConstructor(String::class.java,
          PlaylistEntry::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaylistEntryComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    playlistEntryAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    // 44 is the exact length of "GeneratedJsonAdapter(PlaylistEntryComponent)", which is 21 + 22 +
    // 1 characters.
    val stringBuilder: StringBuilder = StringBuilder(
        44)
    stringBuilder.append("GeneratedJsonAdapter(").append("PlaylistEntryComponent")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
