/*
 * Converts a JSON object with keys type, data, refresh and tags to an ImageComponent and back,
 * each value handled by a child adapter from Moshi. Reading skips unknown keys, rejects a null or
 * missing type or data, and rejects an explicit null tags list; a bit mask records whether refresh
 * and tags appeared. With both present the constructor is called directly. Otherwise the mask goes
 * to a cached reflective constructor, so ImageComponent's defaults, a null refresh and empty tags,
 * fill the gaps.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data",
      "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val imageDataAdapter: JsonAdapter<ImageData> = moshi.adapter(ImageData::class.java,
      emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Filled on the first reflective build and reused; volatile so the value is visible across
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<ImageComponent>? = null

  override fun fromJson(reader: JsonReader): ImageComponent {
    var type: String? = null
    var data_: ImageData? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Every bit starts set; reading refresh clears bit 2 (0x4) and reading tags clears bit 3
    // (0x8).
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> data_ = imageDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // Because a null here throws, tags is non-null whenever bit 3 is cleared, and the tags!!
          // in the direct path depends on that.
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body with type, data and refresh but no tags yields 0xfffffffb and fails this
    // test; the reflective call then leaves bit 3 set, so tags becomes emptyList().
    if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return ImageComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return (constructorRef ?: ImageComponent::class.java.getDeclaredConstructor(String::class.java,
          ImageData::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ImageComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    imageDataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * 36 is 21 for the prefix, 14 for ImageComponent and 1 for the parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(36).append("GeneratedJsonAdapter(").append("ImageComponent").append(")")
        .toString()
  }
}
