/*
 * Maps Photo to and from a JSON object of nine keys. Nested values go to adapters for Image and
 * Metadata, and to parameterized list adapters for Link and FormattedTextSpanStyle, all obtained
 * from the Moshi instance. fromJson collects each key into a nullable local and builds Photo once
 * the object closes. Only metadata is enforced, failing when it is null or absent. toJson emits
 * all nine keys in declaration order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Photo>() {
  /**
   * Position in this list is the index selectName returns, so the when branches 0 to 8 must stay
   * in the same order; inserting a key means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "title",
      "metadata", "caption", "credit", "type", "links", "styling")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  /**
   * Types.newParameterizedType builds List<Link> as a runtime type, since the List class literal
   * alone would lose the element type.
   */
  private val linksAdapter: JsonAdapter<List<Link>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Link::class.java), emptySet(), "links")

  private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java), emptySet(), "styling")

  override fun fromJson(reader: JsonReader): Photo {
    var id: String? = null
    var image: Image? = null
    var title: String? = null
    var metadata: Metadata? = null
    var caption: String? = null
    var credit: String? = null
    var type: String? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> image = imageAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        // metadata is the one non-null property of Photo, so a JSON null is rejected at once;
        // every other key accepts null.
        3 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        4 -> caption = stringAdapter.fromJson(reader)
        5 -> credit = stringAdapter.fromJson(reader)
        6 -> type = stringAdapter.fromJson(reader)
        // Lists are read whole by their element adapters; an empty array gives an empty list,
        // while a null or missing key leaves links null.
        7 -> links = linksAdapter.fromJson(reader)
        8 -> styling = stylingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent metadata key surfaces here as a missing-property error; every other absent key
    // simply becomes null in the built Photo.
    return Photo(
        id = id,
        image = image,
        title = title,
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        caption = caption,
        credit = credit,
        type = type,
        links = links,
        styling = styling
    )
  }

  override fun toJson(writer: JsonWriter, value: Photo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("metadata")
    // Written like the other properties, though it is the only one the Photo type guarantees to be
    // non-null.
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("caption")
    stringAdapter.toJson(writer, value.caption)
    writer.name("credit")
    stringAdapter.toJson(writer, value.credit)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.name("styling")
    stylingAdapter.toJson(writer, value.styling)
    writer.endObject()
  }

  /**
   * 27 = 21 prefix characters + 5 for Photo + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Photo").append(')')
  }
}
