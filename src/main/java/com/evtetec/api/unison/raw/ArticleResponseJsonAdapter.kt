/*
 * Converts ArticleResponse to and from JSON with keys article, associated and authorization, using
 * nested adapters from the given Moshi. fromJson requires article, refuses an explicit null for
 * associated, and marks in mask0 which of the two defaulted fields were read. Only when both were
 * read does it call the constructor directly. Otherwise a cached reflective constructor fills the
 * missing ones with their defaults.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article", "associated",
      "authorization")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  private val associatedAdapter: JsonAdapter<Associated> =
      moshi.adapter(Associated::class.java, emptySet(), "associated")

  private val authorizationAdapter: JsonAdapter<ContentAuthorization?> =
      moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

  @Volatile
  private var volatileConstructor: Constructor<ArticleResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ArticleResponse").append(')') }

  override fun fromJson(reader: JsonReader): ArticleResponse {
    var article: Article? = null
    var associated: Associated? = null
    var authorization: ContentAuthorization? = null
    // Bit 1 tracks associated and bit 2 tracks authorization; a bit that is still set means the
    // value was absent and its default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)
        1 -> {
          associated = associatedAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("associated", "associated", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          authorization = authorizationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading both keys gives -1 and 0xfffffffd and 0xfffffffb, which is 0xfffffff9. If
    // only associated was read the mask is 0xfffffffd, so the reflective path supplies the
    // authorization default of null.
    if (mask0 == 0xfffffff9.toInt()) {
      return ArticleResponse(
        article = article ?: throw Util.missingProperty("article", "article", reader),
        associated = associated!!,
        authorization = authorization
      )
    } else {
      // Some defaults are needed: call the synthetic constructor that takes the mask
      var localConstructor = volatileConstructor
      // The lookup is lazy. Concurrent callers may each resolve it, but they obtain the same
      // constructor, so whichever value is stored works.
      if (localConstructor == null) {
        localConstructor = ArticleResponse::class.java.getDeclaredConstructor(Article::class.java,
            Associated::class.java, ContentAuthorization::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        volatileConstructor = localConstructor
      }
      return localConstructor.newInstance(
        article ?: throw Util.missingProperty("article", "article", reader),
        associated,
        authorization,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.name("associated")
    associatedAdapter.toJson(writer, value_.associated)
    writer.name("authorization")
    authorizationAdapter.toJson(writer, value_.authorization)
    writer.endObject()
  }
}
