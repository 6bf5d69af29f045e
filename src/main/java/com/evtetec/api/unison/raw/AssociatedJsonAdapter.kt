/*
 * Converts the JSON object of related content lists into an Associated value and back with Moshi.
 * Nine list adapters, one per key, are built once here and reused. fromJson accepts keys in any
 * order and records which ones arrived in a bit mask. It then calls the public constructor if all
 * nine keys arrived, or otherwise a reflected default-arguments constructor that is cached across
 * calls. toJson always writes all nine keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.api.unison.entity.podcast.PodcastShow
import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssociatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Associated>() {
  /**
   * The position of each name in this list is the index selectName returns, so the branches in
   * fromJson must follow this order; the ninth key is hyphenated, unlike its property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photos",
      "articles", "videos", "audios", "galleries", "issues", "blogs", "blogEntries",
      "podcast-shows")

  private val photosAdapter: JsonAdapter<List<Photo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), 
      emptySet(), "photos")

  private val articlesAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), 
      emptySet(), "articles")

  private val videosAdapter: JsonAdapter<List<Video>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), 
      emptySet(), "videos")

  private val audiosAdapter: JsonAdapter<List<Audio>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Audio::class.java), 
      emptySet(), "audios")

  private val galleriesAdapter: JsonAdapter<List<GalleryContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GalleryContent::class.java), 
      emptySet(), "galleries")

  private val issuesAdapter: JsonAdapter<List<Issue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Issue::class.java), 
      emptySet(), "issues")

  private val blogsAdapter: JsonAdapter<List<Blog>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Blog::class.java), 
      emptySet(), "blogs")

  private val blogEntriesAdapter: JsonAdapter<List<BlogEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlogEntry::class.java), 
      emptySet(), "blogEntries")

  /**
   * The last argument names the property, not the JSON key, which is "podcast-shows" in options
   * and in toJson.
   */
  private val podcastShowsAdapter: JsonAdapter<List<PodcastShow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PodcastShow::class.java), 
      emptySet(), "podcastShows")

  /**
   * Filled by the first read that lacks a key; volatile so other threads see it, and two racing
   * threads just perform the lookup twice.
   */
  @Volatile
  private var constructorCache: Constructor<Associated>? = null

  override fun fromJson(reader: JsonReader): Associated {
    var photos: List<Photo>? = null
    var articles: List<Article>? = null
    var videos: List<Video>? = null
    var audios: List<Audio>? = null
    var galleries: List<GalleryContent>? = null
    var issues: List<Issue>? = null
    var blogs: List<Blog>? = null
    var blogEntries: List<BlogEntry>? = null
    var podcastShows: List<PodcastShow>? = null
    // All bits start set, and each key clears its own bit, photos bit 0 up to podcast-shows bit 8,
    // so any of the low nine bits still set marks an absent key.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any list is rejected here; only an absent key falls back to
          // a default.
          photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
              "photos", reader)
          // A repeated key overwrites the earlier list and clears an already cleared bit, so it
          // changes nothing else.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles",
              "articles", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          audios = audiosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios", "audios",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          galleries = galleriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("galleries",
              "galleries", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          issues = issuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues", "issues",
              reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          blogs = blogsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blogs", "blogs", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          blogEntries = blogEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blogEntries",
              "blogEntries", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          podcastShows = podcastShowsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("podcastShows",
              "podcast-shows", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, so the loop
          // does not try to read a value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with bits 0 to 8 cleared, so all nine locals are non-null and the !! checks
    // hold; a body with only photos and issues leaves 0xffffffde and goes the reflective way.
    if (mask == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Associated(
          photos = photos!!,
          articles = articles!!,
          videos = videos!!,
          audios = audios!!,
          galleries = galleries!!,
          issues = issues!!,
          blogs = blogs!!,
          blogEntries = blogEntries!!,
          podcastShows = podcastShows!!
      )
    } else {
      // The synthetic constructor takes the nine values, the int mask and a marker, and uses the
      // default wherever a mask bit is still set, ignoring the null passed there.
      val localConstructor = this.constructorCache ?:
          Associated::class.java.getDeclaredConstructor(
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      // Call the default-arguments constructor with the mask of missing values
      return localConstructor.newInstance(
          photos,
          articles,
          videos,
          audios,
          galleries,
          issues,
          blogs,
          blogEntries,
          podcastShows,
          mask,
          null
      )
    }
  }

  /**
   * A null Associated throws instead of writing JSON null; empty lists are still written under
   * their keys.
   */
  override fun toJson(writer: JsonWriter, value_: Associated?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("photos")
    photosAdapter.toJson(writer, value_.photos)

    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)

    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)

    writer.name("audios")
    audiosAdapter.toJson(writer, value_.audios)

    writer.name("galleries")
    galleriesAdapter.toJson(writer, value_.galleries)

    writer.name("issues")
    issuesAdapter.toJson(writer, value_.issues)

    writer.name("blogs")
    blogsAdapter.toJson(writer, value_.blogs)

    writer.name("blogEntries")
    blogEntriesAdapter.toJson(writer, value_.blogEntries)

    writer.name("podcast-shows")
    podcastShowsAdapter.toJson(writer, value_.podcastShows)

    writer.endObject()
  }

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(Associated)": 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Associated").append(')')
  }
}
