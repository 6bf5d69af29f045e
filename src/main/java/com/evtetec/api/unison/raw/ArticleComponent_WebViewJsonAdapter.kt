/*
 * Converts ArticleComponent.WebView to and from a JSON object with keys title, id, height, width,
 * html, url, ratio, plaintext, tags and type. Eight keys are plain nullable strings read by one
 * shared adapter, and only tags and type are tracked in mask0. With both read, the primary
 * constructor is called; otherwise a reflective constructor cached in constructorRef applies
 * defaults for the missing ones. toJson writes all ten keys in options order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_WebViewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleComponent.WebView>() {
  /**
   * selectName returns positions 0 to 9 here, so adding or reordering names means updating the
   * when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "height", "width",
      "html", "url", "ratio", "plaintext", "tags", "type")

  /**
   * Also used for height, width and ratio, which are therefore read and written as strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.WebView>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.WebView {
    // Bit n stands for constructor parameter n, and only bits 8 and 9 are ever cleared.
    var mask0 = -1
    var title: String? = null
    var id: String? = null
    var height: String? = null
    var width: String? = null
    var html: String? = null
    var url: String? = null
    var ratio: String? = null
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
        0 -> title = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> height = stringAdapter.fromJson(reader)
        3 -> width = stringAdapter.fromJson(reader)
        4 -> html = stringAdapter.fromJson(reader)
        5 -> url = stringAdapter.fromJson(reader)
        6 -> ratio = stringAdapter.fromJson(reader)
        7 -> plainText = stringAdapter.fromJson(reader)
        8 -> {
          tags = tagsAdapter.fromJson(reader)
          // Clears bit 8: 0xfffffeff is -1 without 256.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          type = stringAdapter.fromJson(reader)
          // Clears bit 9: 0xfffffdff is -1 without 512.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // -1 & ~256 & ~512 = 0xfffffcff, which is reached only when both tags and type appeared.
    if (mask0 == 0xfffffcff.toInt()) {
      return ArticleComponent.WebView(
          title = title,
          id = id,
          height = height,
          width = width,
          html = html,
          url = url,
          ratio = ratio,
          plainText = plainText,
          tags = tags,
          type = type
      )
    } else {
      @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
          "UNCHECKED_CAST")
      // Ten parameter types followed by the Int mask and the marker class; they must match the
      // declared constructor exactly.
      val localConstructor: Constructor<ArticleComponent.WebView> =
          this.constructorRef ?:
          ArticleComponent.WebView::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java, List::class.java,
                  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow constructor order. mask0 says which of tags and type to default, and the
      // null fills the marker.
      return localConstructor.newInstance(
          title,
          id,
          height,
          width,
          html,
          url,
          ratio,
          plainText,
          tags,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.WebView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("height")
    stringAdapter.toJson(writer, value_.height)
    writer.name("width")
    stringAdapter.toJson(writer, value_.width)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 46 = 21 for the prefix + 24 for ArticleComponent.WebView + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.WebView").append(')') }
}
