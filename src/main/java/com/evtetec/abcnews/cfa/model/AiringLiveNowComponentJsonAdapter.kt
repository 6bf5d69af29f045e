/*
 * Reads and writes AiringLiveNowComponent as a JSON object with the keys type, data and refresh,
 * passing each value to an adapter that Moshi supplies at construction. fromJson accepts the keys
 * in any order and skips unknown ones. It fails when type or data is null or absent, and builds
 * the object through a default-argument constructor when refresh is missing. toJson writes the
 * three keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AiringLiveNowComponentJsonAdapter(moshi: Moshi) : JsonAdapter<AiringLiveNowComponent>() {
  /**
   * The position of each key here is the index that selectName returns: 0 for type, 1 for data and
   * 2 for refresh.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val airingLiveNowAdapter: JsonAdapter<AiringLiveNow> =
      moshi.adapter(AiringLiveNow::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  /**
   * Caches the reflective default-argument constructor after the first lookup; volatile so other
   * threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<AiringLiveNowComponent>? = null

  override fun fromJson(reader: JsonReader): AiringLiveNowComponent {
    var type: String? = null
    var data_: AiringLiveNow? = null
    var refresh: Updates? = null
    // A set bit i tells the Kotlin default-argument constructor to use the default for parameter
    // i; every bit starts set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null fails here, while an absent key fails later as a
          // missing property.
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data_ = airingLiveNowAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // Clearing bit 2 (value 4) turns -1 into -5, recording that refresh was supplied even if
          // it was null.
          mask0 = mask0 and -5
        }
      }
    }
    reader.endObject()
    // A mask of -5 means no default is needed, so the primary constructor runs directly.
    if (mask0 == -5) {
      return AiringLiveNowComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // This path is reached only when refresh was absent (mask0 still -1), so the class default
      // fills it.
      val localConstructor: Constructor<AiringLiveNowComponent> = this.constructorRef ?:
          AiringLiveNowComponent::class.java.getDeclaredConstructor(String::class.java,
          AiringLiveNow::class.java, Updates::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused instead of written; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: AiringLiveNowComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    airingLiveNowAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AiringLiveNowComponent").append(')') }
}
