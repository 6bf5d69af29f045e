/*
 * Reads and writes PlaylistEntry JSON with Moshi, passing each value to an adapter for its type
 * and sharing one String adapter among the four text fields. fromJson reads names in any order,
 * accepts null for every field but tags, and skips unknown names. A bit mask records whether tags
 * was present, which decides whether the ordinary constructor or the cached default-argument
 * constructor builds the result. toJson always writes all eight names in the order of the options
 * list.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaylistEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaylistEntry>() {
  /**
   * The index of each name here is what selectName returns, e.g. "mediaRatio" gives 5 and "tags"
   * gives 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "thumbnail", "duration",
      "published", "content", "mediaRatio", "actions", "tags")

  /**
   * Typed as nullable and reused for title, duration, published and mediaRatio, so a JSON null in
   * any of these is kept as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> =
      moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

  private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  /**
   * Built from a parameterized List<String> type so that each element is read by the String
   * adapter.
   */
  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<PlaylistEntry>? = null

  override fun fromJson(reader: JsonReader): PlaylistEntry {
    var title: String? = null
    var thumbnail: Thumbnail? = null
    var duration: String? = null
    var published: String? = null
    var content: Content? = null
    var mediaRatio: String? = null
    var actions: Actions? = null
    var tags: List<String>? = null
    // All bits set means every defaulted parameter is missing; bit 7 (value 128) belongs to tags,
    // the eighth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate of the same name overwrites the earlier value, since each branch
        // simply reassigns its local.
        0 -> title = stringAdapter.fromJson(reader)
        1 -> thumbnail = thumbnailAdapter.fromJson(reader)
        2 -> duration = stringAdapter.fromJson(reader)
        3 -> published = stringAdapter.fromJson(reader)
        4 -> content = contentAdapter.fromJson(reader)
        5 -> mediaRatio = stringAdapter.fromJson(reader)
        6 -> actions = actionsAdapter.fromJson(reader)
        7 -> {
          // Unlike the other fields, an explicit null for tags is rejected rather than stored.
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          // -1 and -129 clears bit 7, leaving -129 as the mask.
          mask0 = mask0 and -129
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -129) {
      return PlaylistEntry(
          title = title,
          thumbnail = thumbnail,
          duration = duration,
          published = published,
          content = content,
          mediaRatio = mediaRatio,
          actions = actions,
          tags = tags!!
      )
    } else {
      // Reached when tags was absent; the synthetic constructor takes the mask and a marker and
      // fills tags with its declared default because bit 7 is still set.
      val localConstructor = constructorRef ?:
          PlaylistEntry::class.java.getDeclaredConstructor(String::class.java, Thumbnail::class.java,
          String::class.java, String::class.java, Content::class.java, String::class.java,
          Actions::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The nullable fields are passed as read, so any absent key reaches the constructor as null.
      return localConstructor.newInstance(
          title,
          thumbnail,
          duration,
          published,
          content,
          mediaRatio,
          actions,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaylistEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("published")
    stringAdapter.toJson(writer, value_.published)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("mediaRatio")
    stringAdapter.toJson(writer, value_.mediaRatio)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String {
    val stringBuilder: StringBuilder = StringBuilder(
        35)
    stringBuilder.append("GeneratedJsonAdapter(").append("PlaylistEntry")
    stringBuilder.append(')')
    return stringBuilder.toString()
  }
}
