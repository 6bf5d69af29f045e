/*
 * Converts a JSON object with keys type, data, refresh and tags to a HeadingComponent and back,
 * handing each value to a child adapter taken from Moshi at construction. fromJson accepts keys in
 * any order, skips unknown ones, requires non-null type and data, and tracks in a bit mask which
 * optional keys appeared. That mask decides between the direct constructor and a cached reflective
 * one that fills in defaults. toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeadingComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeadingComponent>() {
  /**
   * Index order is what selectName returns and what the when branches in fromJson rely on: 0 type,
   * 1 data, 2 refresh, 3 tags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data",
      "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val headingAdapter: JsonAdapter<Heading> = moshi.adapter(Heading::class.java, emptySet(),
      "data")

  private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Looked up on first use of the reflective path and then reused; volatile so other threads see
   * the cached value, and a racing second lookup only finds an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<HeadingComponent>? = null

  override fun fromJson(reader: JsonReader): HeadingComponent {
    var type: String? = null
    var data_: Heading? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Starts with every bit set; reading refresh clears bit 2 and reading tags clears bit 3, so a
    // bit left set means that parameter was absent.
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
        1 -> data_ = headingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 has only bits 2 and 3 clear, so it matches only when both refresh and tags were
    // read; with only tags present the mask is 0xfffffff7 and the reflective path leaves refresh
    // at its default.
    if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return HeadingComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return (constructorRef ?: HeadingComponent::class.java.getDeclaredConstructor(String::class.java,
          Heading::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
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

  override fun toJson(writer: JsonWriter, value_: HeadingComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    headingAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 for the prefix, 16 for HeadingComponent and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(38).append("GeneratedJsonAdapter(").append("HeadingComponent").append(")")
        .toString()
  }
}
