/*
 * Converts between JSON objects and EntityResponse with Moshi, passing each property's value to an
 * adapter resolved once in the constructor. fromJson matches each name against a fixed option list
 * and skips unknown names. It also records in a bit mask which of the four defaulted properties
 * were seen. When all four appear it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached, so the absent properties take
 * their declared defaults.
 */
package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EntityResponse>() {
  /**
   * Holds the synthetic constructor, filled on the first parse that lacks a defaulted property and
   * reused after that. It is volatile so that a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<EntityResponse>? = null

  /**
   * selectName returns an index into this list, and the when branches in fromJson match on those
   * indexes, so reordering these names requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "lead", "cards",
      "metadata", "pageInfo", "reflection", "title", "sorts", "facets")

  private val filtersAdapter: JsonAdapter<List<Filter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(),
      "filters")

  private val leadAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(),
      "lead")

  private val cardsAdapter: JsonAdapter<List<Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(),
      "metadata")

  private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(),
      "pageInfo")

  /**
   * This adapter serves both reflection and title, since both are String?.
   */
  private val reflectionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reflection")

  private val sortsAdapter: JsonAdapter<Sorts?> = moshi.adapter(Sorts::class.java, emptySet(),
      "sorts")

  /**
   * The element type is non-null, so fromJson rejects a JSON null for facets instead of storing
   * it.
   */
  private val facetsAdapter: JsonAdapter<List<Facet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Facet::class.java), emptySet(), "facets")

  override fun fromJson(reader: JsonReader): EntityResponse {
    // A set bit i means parameter i was not seen, and starting from -1 sets every bit. Only bits 5
    // to 8, for reflection, title, sorts and facets, are ever cleared.
    var mask = -1
    var filters: List<Filter>? = null
    var lead: Card? = null
    var cards: List<Card>? = null
    var metadata: Metadata? = null
    var pageInfo: PageInfo? = null
    var reflection: String? = null
    var title: String? = null
    var sorts: Sorts? = null
    // This is nullable only so that an absent key can be told apart, since the data class property
    // is non-null.
    var facets: List<Facet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are discarded along with their whole value, including nested
          // objects.
          reader.skipName()
          reader.skipValue()
        }
        0 -> filters = filtersAdapter.fromJson(reader)
        1 -> lead = leadAdapter.fromJson(reader)
        2 -> cards = cardsAdapter.fromJson(reader)
        3 -> metadata = metadataAdapter.fromJson(reader)
        4 -> pageInfo = pageInfoAdapter.fromJson(reader)
        5 -> {
          reflection = reflectionAdapter.fromJson(reader)
          // Clears bit 5 (0x20), marking reflection as seen even when its JSON value is null.
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          title = reflectionAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          sorts = sortsAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // A JSON null throws here. An absent key leaves facets null and bit 8 set, so the
          // default emptyList() applies.
          facets = facetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facets", "facets", reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: use the primary constructor directly.
    return if (mask == 0xfffffe1f.toInt()) {
      // All four present clears 0x20, 0x40, 0x80 and 0x100 from -1, giving 0xfffffe1f. facets!!
      // holds because bit 8 is cleared only after a non-null read.
      EntityResponse(
        filters,
        lead,
        cards,
        metadata,
        pageInfo,
        reflection,
        title,
        sorts,
        facets!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<EntityResponse>? = this.constructorRef
      if (localConstructor == null) {
        // Kotlin's defaults constructor takes the nine properties, then the int mask, then a
        // marker parameter.
        localConstructor = EntityResponse::class.java.getDeclaredConstructor(List::class.java, Card::class.java, List::class.java, Metadata::class.java, PageInfo::class.java, String::class.java, String::class.java, Sorts::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // For example, with only title absent the mask is 0xfffffe5f. Bit 6 makes title take its
      // default null, and the marker argument is passed as null.
      localConstructor!!.newInstance(
        filters,
        lead,
        cards,
        metadata,
        pageInfo,
        reflection,
        title,
        sorts,
        facets,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntityResponse?) {
    // Null values are refused, while wrapping with nullSafe() writes a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are always written in declaration order. Null values are then written or
    // dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("lead")
    leadAdapter.toJson(writer, value_.lead)
    writer.name("cards")
    cardsAdapter.toJson(writer, value_.cards)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("pageInfo")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.name("reflection")
    reflectionAdapter.toJson(writer, value_.reflection)
    writer.name("title")
    reflectionAdapter.toJson(writer, value_.title)
    writer.name("sorts")
    sortsAdapter.toJson(writer, value_.sorts)
    writer.name("facets")
    facetsAdapter.toJson(writer, value_.facets)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the built text.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EntityResponse").append(')') }
}
