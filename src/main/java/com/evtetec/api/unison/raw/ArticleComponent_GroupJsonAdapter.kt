/*
 * Converts ArticleComponent.Group to and from JSON, where the key "title" holds the groupTitle
 * property and "components" holds a nested list of ArticleComponent values. That list is decoded
 * by whatever adapter the supplied Moshi returns for ArticleComponent, so a group can contain
 * further components. The title is handled by the Moshi adapter for GroupTitle. fromJson tracks
 * the presence of tags and type in a bit mask and uses the direct constructor only when both were
 * read; otherwise it uses a cached default-argument constructor.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ArticleComponent_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Group>() {
  private val options: JsonReader.Options = JsonReader.Options.of("grouping", "title", "tags",
      "components", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "grouping")

  private val groupTitleAdapter: JsonAdapter<ArticleComponent.Group.GroupTitle> =
      moshi.adapter<ArticleComponent.Group.GroupTitle>(ArticleComponent.Group.GroupTitle::class.java,
      emptySet(), "groupTitle")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val listOfArticleComponentAdapter: JsonAdapter<List<ArticleComponent>> =
      moshi.adapter<List<ArticleComponent>>(Types.newParameterizedType(List::class.java,
      ArticleComponent::class.java), emptySet(), "components")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Group>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.Group? {
    reader.beginObject()
    // Bit 2 is cleared for tags and bit 4 for type, the third and fifth constructor parameters.
    // The grouping, title and components keys never change the mask.
    var mask = -1
    var grouping: String? = null
    var title: ArticleComponent.Group.GroupTitle? = null
    var tags: List<String>? = null
    var components: List<ArticleComponent>? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> grouping = stringAdapter.fromJson(reader)
        1 -> title = groupTitleAdapter.fromJson(reader)
        2 -> {
          tags = listOfStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> components = listOfArticleComponentAdapter.fromJson(reader)
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // -21 is -1 minus 4 and 16. For input containing "tags" but not "type" the mask is -5, so the
    // reflective path runs with bit 4 set and type takes the class default.
    return if (mask == (-21)) {
          ArticleComponent.Group(
              grouping = grouping,
              groupTitle = title,
              tags = tags,
              components = components,
              type = type
          )
      } else {
          val localConstructor: Constructor<ArticleComponent.Group> = constructorRef ?:
          ArticleComponent.Group::class.java.getDeclaredConstructor(String::class.java,
          ArticleComponent.Group.GroupTitle::class.java, List::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
              // Storing the constructor lets later decodes skip getDeclaredConstructor. The field
              // is @Volatile, so other threads see the stored reference.
              this@ArticleComponent_GroupJsonAdapter.constructorRef = this
          }
          localConstructor.newInstance(
              grouping,
              title,
              tags,
              components,
              type,
              mask,
              null
          )
      }
  }

  /**
   * Writes all five keys in the same order as options, with groupTitle under "title". Output read
   * back by fromJson therefore clears both mask bits and takes the direct constructor.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Group?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grouping")
    stringAdapter.toJson(writer, value_.grouping)
    writer.name("title")
    groupTitleAdapter.toJson(writer, value_.groupTitle)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("components")
    listOfArticleComponentAdapter.toJson(writer, value_.components)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the built text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Group").append(')')
  }
}
