/*
 * Serializes PodcastEpisodeComponent with Moshi, using one adapter each for the type string, the
 * Podcast data and the optional refresh. fromJson requires type and data to be present and
 * non-null and skips any other names. It uses a mask to tell whether refresh was present. When it
 * was, the plain constructor is called; when it was not, a cached reflective constructor applies
 * refresh's default. toJson writes type, data and refresh in that order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodcastEpisodeComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PodcastEpisodeComponent>() {
  /**
   * The positions here are the values selectName returns: type 0, data 1, refresh 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val podcastAdapter: JsonAdapter<Podcast> = moshi.adapter(Podcast::class.java, emptySet(),
      "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  /**
   * Holds the default-argument constructor after its first lookup so later parses skip reflection.
   */
  @Volatile
  private var constructorRef: Constructor<PodcastEpisodeComponent>? = null

  override fun fromJson(reader: JsonReader): PodcastEpisodeComponent {
    var type: String? = null
    var data_: Podcast? = null
    var refresh: Updates? = null
    // -1 marks every defaulted parameter as unset; refresh owns bit 2, worth 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, naming both the Kotlin property and its JSON key.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> data_ = podcastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // -1 and -5 gives -5, so after this the mask shows refresh was supplied, null or not.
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
    // -5 only when refresh was read; type and data are checked for absence in both branches.
    if (mask0 == -5) {
      return PodcastEpisodeComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // With bit 2 still set, this constructor ignores the passed null and substitutes refresh's
      // declared default.
      val localConstructor = constructorRef ?:
          PodcastEpisodeComponent::class.java.getDeclaredConstructor(String::class.java,
          Podcast::class.java, Updates::class.java, Int::class.javaPrimitiveType,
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

  override fun toJson(writer: JsonWriter, value_: PodcastEpisodeComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    podcastAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    // Whether a null refresh is written as "refresh": null depends on the writer's serializeNulls
    // setting.
    updatesAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    val stringBuilder: StringBuilder = StringBuilder(
        45)
    stringBuilder.append("GeneratedJsonAdapter(").append("PodcastEpisodeComponent")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
