/*
 * Converts Badge values to and from JSON objects with "title" and "tags" keys through Moshi.
 * fromJson reads keys in any order and clears a mask bit once "tags" is seen. When every defaulted
 * property was present it calls the normal constructor; otherwise it calls Kotlin's
 * default-argument constructor through reflection, cached in constructorRef, passing the mask so
 * that constructor fills the defaults. toJson always writes both keys.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
  @Volatile
  private var constructorRef: Constructor<Badge>? = null

  /**
   * selectName returns the index in this list: 0 for "title", 1 for "tags", and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "tags")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "tags")

  override fun fromJson(reader: JsonReader): Badge {
    var title: String? = null
    var tags: List<String>? = null
    // Bit 1 stays set while "tags" is absent, so the constructor default applies.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> {
          tags = tagsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 (value 2) cleared is -3, so this branch runs only after "tags" was read as
    // non-null, which is what lets the cast below succeed.
    if (mask == -3) {
      return Badge(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          tags = tags as List<String>
      )
    }
    // The default-argument constructor takes the normal arguments, then the int mask, then a
    // marker that is passed as null.
    val localConstructor: Constructor<Badge> = this.constructorRef
        ?: Badge::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // A missing "title" still throws here, because title has no default; tags goes in as null,
    // with mask bit 1 set telling the constructor to use its default.
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        tags,
        mask,
        null
    )
  }

  /**
   * Writes "title" and then "tags", both every time; a null Badge throws unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Badge?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * 27 is the length of the result: 21 for "GeneratedJsonAdapter(", 5 for "Badge", 1 for ')'.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Badge").append(')')
  }
}
