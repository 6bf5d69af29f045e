/*
 * Reads and writes ContentData.Audio as a JSON object with nullable id and type. While reading,
 * fromJson records in mask0 whether the type key appeared. It then calls either the plain
 * constructor or a cached reflective one that lets Kotlin fill in the default type. A single
 * String adapter handles both keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ContentData_AudioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentData.Audio>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ContentData.Audio>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ContentData.Audio").append(')') }

  override fun fromJson(reader: JsonReader): ContentData.Audio {
    var id: String? = null
    var type: String? = null
    // Every bit starts set, which means "use the default". Clearing bit 1 (giving -0x3) marks type
    // as supplied. Only that bit matters, because id has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
        }
        1 -> {
          type = idAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and -0x3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id":"a","type":null}, mask0 is -3 and type stays null. For {"id":"a"}, mask0 stays -1
    // and the reflective path sets type to ContentDataType.Audio.apiValue.
    return if (mask0 == -0x3) {
      // All parameters with defaults are set, invoke the constructor.
      ContentData.Audio(id = id, type = type)
    } else {
      // After the first lookup the constructor is kept in the volatile field, so later reads skip
      // reflection; concurrent first calls may each look it up.
      val localConstructor: Constructor<ContentData.Audio> = this.constructorRef ?:
          ContentData.Audio::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(id, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentData.Audio?) {
    // A null value is rejected here instead of being written; nullSafe() handles null before this
    // point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    idAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
