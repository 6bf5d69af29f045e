/*
 * Converts a JSON object with keys plaintext, level, links and alignment to a Heading and back;
 * one String adapter serves the three text fields and a list adapter serves links. fromJson skips
 * unknown keys and accepts null for every field. It marks in a bit mask which of level, links and
 * alignment appeared, so a cached reflective constructor can fill defaults for the rest.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeadingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Heading>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level", "links",
      "alignment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plaintext")

  private val linksAdapter: JsonAdapter<List<Link>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
      "links")

  /**
   * Cached after the first reflective build and shared across calls; volatile so other threads see
   * it.
   */
  @Volatile
  private var constructorRef: Constructor<Heading>? = null

  override fun fromJson(reader: JsonReader): Heading {
    var plaintext: String? = null
    var level: String? = null
    var links: List<Link>? = null
    var alignment: String? = null
    // Bits 1, 2 and 3 track level, links and alignment; plaintext has no bit and stays null when
    // absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> plaintext = stringAdapter.fromJson(reader)
        1 -> {
          level = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          links = linksAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          alignment = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 clears bits 1 to 3, so the direct constructor runs only when all three keys were
    // read; a body with only level present leaves 0xfffffffd and takes the reflective path.
    if (mask == 0xfffffff1.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return Heading(
          plaintext = plaintext,
          level = level,
          links = links,
          alignment = alignment
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return (constructorRef ?: Heading::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
          plaintext,
          level,
          links,
          alignment,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Heading?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plaintext)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("alignment")
    stringAdapter.toJson(writer, value_.alignment)
    writer.endObject()
  }

  /**
   * 29 is the exact label length: 21 for the prefix, 7 for Heading and 1 for the parenthesis.
   */
  override fun toString(): String {
    return StringBuilder(29).append("GeneratedJsonAdapter(").append("Heading").append(")")
        .toString()
  }
}
