/*
 * Reads and writes ArticleComponent.Body as a JSON object with the keys plaintext, links, styling,
 * tags and type, using Moshi adapters built once in the constructor. fromJson records in a bit
 * mask whether tags and type were present. It then calls either the primary constructor or the
 * Kotlin default-arguments constructor, which is found by reflection and cached, so that absent
 * parameters take their declared defaults. toJson writes the same keys in the same fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Body>() {
  /**
   * The indices must match the when branches below. The JSON key plaintext fills the property
   * plainText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "links", "styling", "tags", "type")

  private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plainText")

  private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Link::class.java), emptySet(), "links")

  private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java), emptySet(),
          "styling")

  private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tags")

  /**
   * Marked volatile so that a constructor looked up on one thread is seen by others. If two
   * threads race, both do the lookup and store equivalent values.
   */
  @Volatile
  private var cachedConstructor: Constructor<ArticleComponent.Body>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Body {
    var plainText: String? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    var tags: List<String>? = null
    var type: String? = null
    // Starts with every bit set. A cleared bit at a parameter's position means that parameter was
    // read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> plainText = plainTextAdapter.fromJson(reader)
        1 -> links = linksAdapter.fromJson(reader)
        2 -> styling = stylingAdapter.fromJson(reader)
        3 -> {
          tags = tagsAdapter.fromJson(reader)
          // Clears bit 3, the position of tags. An explicit JSON null still counts as present and
          // is passed through as null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // The String adapter built for plainText is reused here, since type has the same type.
          // Clearing bit 4 marks type as present.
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
    // 0xffffffe7 has bits 3 and 4 cleared, meaning both tags and type were present. If only tags
    // arrived, the mask stays 0xfffffff7 and bit 4 is still set. The else branch then lets type
    // take its default value.
    if (mask0 == 0xffffffe7.toInt()) {
      return ArticleComponent.Body(
          plainText = plainText,
          links = links,
          styling = styling,
          tags = tags,
          type = type
      )
    } else {
      // The signature is the five property types followed by the int mask and the marker type,
      // which is how Kotlin's synthetic default-arguments constructor is shaped.
      val localConstructor: Constructor<ArticleComponent.Body> = this.cachedConstructor ?:
          ArticleComponent.Body::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          plainText,
          links,
          styling,
          tags,
          type,
          mask0,
          null  // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    plainTextAdapter.toJson(writer, value_.plainText)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("styling")
    stylingAdapter.toJson(writer, value_.styling)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    plainTextAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ArticleComponent.Body").append(')')
  }
}
