/*
 * Converts RecentProjectionComponent to and from JSON objects with keys "type", "data", "refresh"
 * and "tags". fromJson requires type and data, and tracks in a bit mask whether the two defaulted
 * keys were read. It calls the ordinary constructor when both were read, and otherwise the
 * reflectively found defaults constructor, cached in constructorRef. toJson writes all four keys
 * in constructor order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.RecentProjections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecentProjectionComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentProjectionComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val recentProjectionsAdapter: JsonAdapter<RecentProjections> =
      moshi.adapter(RecentProjections::class.java, emptySet(), "data")

  private val nullableUpdatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  /**
   * The declared type is nullable, yet fromJson rejects a JSON null for tags, so tags is either
   * read as a list or left to its default.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<RecentProjectionComponent>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RecentProjectionComponent").append(')') }

  public override fun fromJson(reader: JsonReader): RecentProjectionComponent {
    var type: String? = null
    var data_: RecentProjections? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Bit 2 marks refresh and bit 3 marks tags, matching their parameter positions; bits 0 and 1
    // are never cleared because type and data have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> data_ = recentProjectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        2 -> {
          refresh = nullableUpdatesAdapter.fromJson(reader)
          // A null refresh still clears bit 2, so an explicit null is passed as given instead of
          // the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tags = nullableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both defaulted keys must have been read; with
    // only refresh present mask0 is 0xfffffffb, and tags becomes the empty default.
    return if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecentProjectionComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<RecentProjectionComponent> = this.constructorRef ?:
          RecentProjectionComponent::class.java.getDeclaredConstructor(String::class.java,
          RecentProjections::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order, then the mask and a null DefaultConstructorMarker; a
      // null tags here is replaced by its default because bit 3 is still set.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RecentProjectionComponent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    recentProjectionsAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    nullableUpdatesAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
