/*
 * Converts ArticleComponent.Title to and from a JSON object with keys plaintext, tags and type.
 * fromJson tracks tags in bit 1 and type in bit 2 of mask0. With both read it calls the primary
 * constructor; otherwise a cached reflective constructor gives the absent ones their defaults. All
 * three values may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_TitleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleComponent.Title>() {
  /**
   * Index 0 is plaintext, 1 is tags and 2 is type, matching the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "tags", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "plainText")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Title>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Title {
    var mask0 = -1
    var plainText: String? = null
    var tags: List<String>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // plaintext is not in the mask, so an absent key simply leaves null.
        0 -> plainText = stringAdapter.fromJson(reader)
        1 -> {
          tags = tagsAdapter.fromJson(reader)
          // Bit 1 is tags' constructor position.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // -1 & ~2 & ~4 = 0xfffffff9. An object with only plaintext leaves mask0 at -1, so both tags
    // and type take their defaults.
    if (mask0 == 0xfffffff9.toInt()) {
      return ArticleComponent.Title(
          plainText = plainText,
          tags = tags,
          type = type
      )
    } else {
      @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "UNCHECKED_CAST")
      // The parameter types, with the Int mask and the marker appended, must match the constructor
      // exactly, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<ArticleComponent.Title> =
          this.constructorRef ?:
          ArticleComponent.Title::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                  String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          plainText,
          tags,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Title?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 44 = 21 for the prefix + 22 for the type name + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Title").append(')') }
}
