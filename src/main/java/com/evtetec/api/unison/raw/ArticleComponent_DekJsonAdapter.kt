/*
 * Converts ArticleComponent.Dek to and from a JSON object whose text sits under the key
 * "plaintext", alongside tags, links, styling and type. Each field has its own Moshi adapter
 * created once per instance, and links and styling are decoded as lists of Link and
 * FormattedTextSpanStyle. While reading, a bit mask notes whether tags and type were present. If
 * both were, the plain constructor is called; otherwise a cached reflective constructor lets the
 * class fill in the absent ones.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ArticleComponent_DekJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Dek>() {
  /**
   * The key is lowercase "plaintext" while the property is plainText. toJson writes the same
   * lowercase key, so its output reads back through fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "tags", "links",
      "styling", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "plainText")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val listOfLinkAdapter: JsonAdapter<List<Link>> =
      moshi.adapter<List<Link>>(Types.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "links")

  private val listOfFormattedTextSpanStyleAdapter: JsonAdapter<List<FormattedTextSpanStyle>> =
      moshi.adapter<List<FormattedTextSpanStyle>>(Types.newParameterizedType(List::class.java,
      FormattedTextSpanStyle::class.java), emptySet(), "styling")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Dek>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Dek? {
    reader.beginObject()
    var mask = -1
    var plainText: String? = null
    var tags: List<String>? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    var type: String? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> plainText = stringAdapter.fromJson(reader)
        1 -> {
          tags = listOfStringAdapter.fromJson(reader)
          // Bit 1 matches tags, the second constructor parameter.
          mask = mask and (1 shl 1).inv()
        }
        2 -> links = listOfLinkAdapter.fromJson(reader)
        3 -> styling = listOfFormattedTextSpanStyleAdapter.fromJson(reader)
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // -19 is -1 minus 2 (bit 1, tags) and 16 (bit 4, type). A Dek JSON holding only "plaintext"
    // leaves the mask at -1, so both tags and type are left to the constructor's defaults.
    return if (mask == (-19)) {
          ArticleComponent.Dek(
              plainText = plainText,
              tags = tags,
              links = links,
              styling = styling,
              type = type
          )
      } else {
          // The parameter types must line up with the class's synthetic constructor: the five
          // fields, then an int mask, then the marker, for which null is passed below.
          val localConstructor: Constructor<ArticleComponent.Dek> = constructorRef ?:
          ArticleComponent.Dek::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .apply {
              this@ArticleComponent_DekJsonAdapter.constructorRef = this
          }
          localConstructor.newInstance(
              plainText,
              tags,
              links,
              styling,
              type,
              mask,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Dek?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value_.links)
    writer.name("styling")
    listOfFormattedTextSpanStyleAdapter.toJson(writer, value_.styling)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Dek").append(')')
  }
}
