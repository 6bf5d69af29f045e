/*
 * Reads and writes ArticleComponent.Byline as a JSON object with the keys plaintext,
 * contributions, styling, tags and type. fromJson tracks in a bit mask whether tags and type were
 * present. When both were present it calls the primary constructor; otherwise it uses the Kotlin
 * default-arguments constructor, found by reflection and cached, so the absent ones get their
 * declared defaults. toJson writes all five keys in fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_BylineJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Byline>() {
  /**
   * The indices must match the when branches in fromJson. The JSON key plaintext fills plainText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contributions", "styling", "tags",
      "type")

  private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plainText")

  private val contributionsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contributions")

  private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java), emptySet(),
          "styling")

  /**
   * Marked volatile so a cached constructor is visible across threads. A race between threads only
   * repeats the reflective lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<ArticleComponent.Byline>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Byline {
    var plainText: String? = null
    var contributions: List<String>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    var tags: List<String>? = null
    var type: String? = null
    // Starts with all bits set. Clearing a bit at a parameter's position records that the
    // parameter was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> plainText = plainTextAdapter.fromJson(reader)
        1 -> contributions = contributionsAdapter.fromJson(reader)
        2 -> styling = stylingAdapter.fromJson(reader)
        3 -> {
          // Reuses the List<String> adapter built for contributions, because tags has the same
          // type. Bit 3 marks tags as present, even when the JSON value is null.
          tags = contributionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = plainTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 means bits 3 and 4 are both cleared. If only type was present, the mask is
    // 0xfffffff7, so bit 4 is cleared but bit 3 is still set. The else branch then gives tags its
    // default value.
    if (mask0 == 0xffffffe7.toInt()) {
      return ArticleComponent.Byline(
          plainText = plainText,
          contributions = contributions,
          styling = styling,
          tags = tags,
          type = type
      )
    } else {
      // The parameter list is the five property types, then the int mask, then the marker type,
      // matching Kotlin's synthetic default-arguments constructor.
      val localConstructor: Constructor<ArticleComponent.Byline> = this.cachedConstructor ?:
          ArticleComponent.Byline::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          plainText,
          contributions,
          styling,
          tags,
          type,
          mask0,
          null  // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Byline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    plainTextAdapter.toJson(writer, value_.plainText)
    writer.name("contributions")
    contributionsAdapter.toJson(writer, value_.contributions)
    writer.name("styling")
    stylingAdapter.toJson(writer, value_.styling)
    writer.name("tags")
    contributionsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    plainTextAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ArticleComponent.Byline").append(')')
  }
}
