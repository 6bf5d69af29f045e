/*
 * Converts BlogComponent to and from JSON objects with keys "type", "data", "refresh" and "tags".
 * Blog and Updates values are delegated to the adapters Moshi provides for those types. fromJson
 * clears one mask bit for each defaulted key it reads. When both keys were read it calls the
 * constructor directly; otherwise it uses the cached reflective default-argument constructor and
 * passes the mask so the absent properties get their defaults. toJson writes all four keys.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlogComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BlogComponent>() {
  @Volatile
  private var constructorRef: Constructor<BlogComponent>? = null

  /**
   * Indices 0 to 3 map to type, data, refresh and tags; -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val blogAdapter: JsonAdapter<Blog> = moshi.adapter(Blog::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> =
      moshi.adapter(Updates::class.java, emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "tags")

  override fun fromJson(reader: JsonReader): BlogComponent {
    // Bits 2 and 3 stay set while "refresh" and "tags" are absent, so the constructor defaults apply.
    var mask = -1
    var type: String? = null
    var blog: Blog? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        // A JSON null for "data" throws; "data_" is the name reported in the error.
        1 -> blog = blogAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          // A JSON null is accepted here, since refresh is nullable, and it still clears bit 2, so
          // an explicit null is kept rather than defaulted.
          refresh = updatesAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 minus bit 2 (4) and bit 3 (8) is -13, so both keys were read. Example: if only "refresh"
    // appeared, mask is -5, this test fails, and the reflective path defaults tags.
    if (mask == -13) {
      return BlogComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = blog ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
      )
    }
    // The parameters are the four properties, then the int mask, then the marker; the lookup runs
    // once and is then reused.
    val localConstructor: Constructor<BlogComponent> = this.constructorRef
        ?: BlogComponent::class.java.getDeclaredConstructor(String::class.java, Blog::class.java,
            Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Required values are checked before the call; an absent tags is passed as null and its mask
    // bit makes the constructor use the empty list.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        blog ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask,
        null
    )
  }

  /**
   * Writes all four keys in a fixed order; a null BlogComponent throws unless nullSafe() is used.
   */
  override fun toJson(writer: JsonWriter, value: BlogComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    blogAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * 35 equals 21 for "GeneratedJsonAdapter(", 13 for "BlogComponent" and 1 for ')'.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("BlogComponent").append(')')
  }
}
