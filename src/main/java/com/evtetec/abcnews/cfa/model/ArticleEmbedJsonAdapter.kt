/*
 * Serializes ArticleEmbed to and from a JSON object with six keys. fromJson accepts the keys in
 * any order and skips unknown ones. It records in a bitmask which defaulted fields (tags,
 * overrideTitle) were read. When both were read, it calls the primary constructor. Otherwise it
 * calls a cached reflective default-argument constructor that fills in the missing defaults. The
 * other four fields are nullable and have no defaults, so their absence leaves them null. toJson
 * writes every key in declaration order and throws on a null value.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleEmbedJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleEmbed>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "actions",
      "aspectRatio", "style", "tags", "overrideTitle")

  private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  /**
   * The same string adapter reads and writes both aspectRatio and style.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "aspectRatio")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val overrideTitleAdapter: JsonAdapter<OverrideTitle?> =
      moshi.adapter(OverrideTitle::class.java, emptySet(), "overrideTitle")

  /**
   * Stores the default-argument constructor after the first object that lacks tags or
   * overrideTitle; volatile for visibility across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleEmbed>? = null

  override fun fromJson(reader: JsonReader): ArticleEmbed {
    var content: Content? = null
    var actions: Actions? = null
    var aspectRatio: String? = null
    var style: String? = null
    var tags: List<String>? = null
    var overrideTitle: OverrideTitle? = null
    // Bits 4 (tags) and 5 (overrideTitle) are the only ones cleared, since these are the only
    // parameters with defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // content, actions, aspectRatio and style have no defaults, so reading them leaves the
          // mask unchanged.
          content = contentAdapter.fromJson(reader)
        }
        1 -> {
          actions = actionsAdapter.fromJson(reader)
        }
        2 -> {
          aspectRatio = stringAdapter.fromJson(reader)
        }
        3 -> {
          style = stringAdapter.fromJson(reader)
        }
        4 -> {
          // tags has a default but is not nullable, so an explicit JSON null throws rather than
          // falling back to an empty list.
          tags = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tags", "tags", reader)
          // Clears bit 4 (value 16): -1 becomes -17.
          mask0 = mask0 and -17
        }
        5 -> {
          overrideTitle = overrideTitleAdapter.fromJson(reader)
          // Clears bit 5 (value 32): -17 becomes -49 if tags was also read.
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // -49 means both defaulted fields were read. The cast of tags is then sound because reading
    // tags either assigned a non-null list or threw. For example, JSON containing only tags leaves
    // mask0 at -17; bit 5 is still set, so the other branch gives overrideTitle its null default.
    return if (mask0 == -49) {
      ArticleEmbed(
          content = content,
          actions = actions,
          aspectRatio = aspectRatio,
          style = style,
          tags = tags as List<String>,
          overrideTitle = overrideTitle
      )
    } else {
      // Parameter types follow declaration order, then the int mask and the marker, matching the
      // arguments passed below.
      val localConstructor: Constructor<ArticleEmbed> = this.constructorRef ?:
          ArticleEmbed::class.java.getDeclaredConstructor(Content::class.java, Actions::class.java,
          String::class.java, String::class.java, List::class.java, OverrideTitle::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          content,
          actions,
          aspectRatio,
          style,
          tags,
          overrideTitle,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the nullable fields too, under their own keys, in the same order the class declares
   * them.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleEmbed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("aspectRatio")
    stringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("overrideTitle")
    overrideTitleAdapter.toJson(writer, value_.overrideTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ArticleEmbed").append(')') }
}
