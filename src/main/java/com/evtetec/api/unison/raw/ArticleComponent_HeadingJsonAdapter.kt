/*
 * Converts ArticleComponent.Heading to and from a JSON object with the keys plaintext, level,
 * links, styling, tags and type, where "plaintext" maps to plainText and level is read as a
 * string. Each field uses a Moshi adapter built once per instance. fromJson clears a mask bit for
 * each of tags and type that it reads, and calls the plain constructor only when both were
 * present. Otherwise it calls the default-argument constructor cached in constructorRef, passing
 * the mask so the class can fill in what was missing. toJson emits every key in option order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ArticleComponent_HeadingJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Heading>() {
  /**
   * The index of each name is the number selectName returns and the when branches in fromJson
   * match. The order here and the branch numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level", "links",
      "styling", "tags", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "plainText")

  private val listOfLinkAdapter: JsonAdapter<List<Link>> =
      moshi.adapter<List<Link>>(Types.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "links")

  private val listOfFormattedTextSpanStyleAdapter: JsonAdapter<List<FormattedTextSpanStyle>> =
      moshi.adapter<List<FormattedTextSpanStyle>>(Types.newParameterizedType(List::class.java,
      FormattedTextSpanStyle::class.java), emptySet(), "styling")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Heading>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Heading? {
    reader.beginObject()
    // Bits 4 and 5 stand for tags and type, the fifth and sixth constructor parameters. The other
    // four fields leave the mask alone.
    var mask = -1
    var plainText: String? = null
    var level: String? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    var tags: List<String>? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> plainText = stringAdapter.fromJson(reader)
        1 -> level = stringAdapter.fromJson(reader)
        2 -> links = listOfLinkAdapter.fromJson(reader)
        3 -> styling = listOfFormattedTextSpanStyleAdapter.fromJson(reader)
        4 -> {
          tags = listOfStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          type = stringAdapter.fromJson(reader)
          // Cleared as soon as the key is read, whatever value the adapter returns, so a null
          // result is passed on as null and not replaced by a default.
          mask = mask and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // -49 is -1 minus 16 and 32. A heading JSON with "type" but no "tags" gives -17, so on the
    // reflective path tags is left to the class default.
    return if (mask == (-49)) {
          ArticleComponent.Heading(
              plainText = plainText,
              level = level,
              links = links,
              styling = styling,
              tags = tags,
              type = type
          )
      } else {
          val localConstructor: Constructor<ArticleComponent.Heading> = constructorRef ?:
          ArticleComponent.Heading::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
              this@ArticleComponent_HeadingJsonAdapter.constructorRef = this
          }
          // The trailing null fills the marker parameter of the synthetic constructor.
          localConstructor.newInstance(
              plainText,
              level,
              links,
              styling,
              tags,
              type,
              mask,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Heading?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value_.links)
    writer.name("styling")
    listOfFormattedTextSpanStyleAdapter.toJson(writer, value_.styling)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Heading").append(')')
  }
}
