/*
 * Reads and writes Taxonomy as a JSON object with the keys id, type and title. fromJson records in
 * a bit mask which keys it saw. When some are missing, it builds the object through the reflective
 * default-argument constructor, so Kotlin's defaults fill the gaps.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TaxonomyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Taxonomy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<Taxonomy>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Taxonomy)"

  override fun fromJson(reader: JsonReader): Taxonomy {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    // Starts with every bit set; reading key n clears bit n (id bit 0, type bit 1, title bit 2),
    // even when its value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // We've consumed all the fields, invoke the constructor with  positional params
    if (mask == 0xfffffff8.toInt()) {
      return Taxonomy(
          id,
          type,
          title
      )
    }
    // Example: input with only "id" leaves mask 0xfffffffe, so the set bits 1 and 2 make the
    // constructor use the null defaults for type and title; the trailing null fills the
    // DefaultConstructorMarker slot.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor =
          Taxonomy::class.java.getDeclaredConstructor(String::class.java, String::class.java,
      String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        id,
        type,
        title,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Taxonomy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
