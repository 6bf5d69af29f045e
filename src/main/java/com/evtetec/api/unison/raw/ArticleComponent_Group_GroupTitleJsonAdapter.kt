/*
 * Converts ArticleComponent.Group.GroupTitle to and from a JSON object with a single key,
 * "plaintext", which maps to the plainText property; any other key is skipped. No mask or
 * reflective constructor is involved, so when the key is missing the object is built with
 * plainText set to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleComponent_Group_GroupTitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleComponent.Group.GroupTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "plainText")

  /**
   * Declared to return a non-null GroupTitle, because an object is constructed as soon as the JSON
   * object has been read.
   */
  override fun fromJson(reader: JsonReader): ArticleComponent.Group.GroupTitle {
    reader.beginObject()
    var plainText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> plainText = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ArticleComponent.Group.GroupTitle(
        plainText = plainText
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Group.GroupTitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value_.plainText)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Group.GroupTitle").append(')')
  }
}
