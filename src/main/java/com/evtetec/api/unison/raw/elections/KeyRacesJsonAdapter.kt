/*
 * Maps a KeyRaces to and from a JSON object with six known keys: id, componentHeader, subheader,
 * rows, emptyState and footer. Each key has its own adapter, built once from Moshi at construction
 * and reused on every call. fromJson fills local variables in whatever order the keys arrive and
 * builds KeyRaces only once the object closes. toJson writes all six names in the fixed order
 * above.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class KeyRacesJsonAdapter(moshi: Moshi) : JsonAdapter<KeyRaces>() {
  /**
   * Each name's position here is the number matched in fromJson's when branches. Reordering this
   * list without renumbering those branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "componentHeader",
      "subheader", "rows", "emptyState", "footer")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val componentHeaderAdapter: JsonAdapter<Header?> =
      moshi.adapter(Header::class.java, emptySet(), "componentHeader")

  private val subheaderAdapter: JsonAdapter<KeyRacesHeaders> =
      moshi.adapter(KeyRacesHeaders::class.java, emptySet(), "subheader")

  private val rowsAdapter: JsonAdapter<List<Race>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Race::class.java), emptySet(),
      "rows")

  private val emptyStateAdapter: JsonAdapter<EmptyState?> =
      moshi.adapter(EmptyState::class.java, emptySet(), "emptyState")

  private val footerAdapter: JsonAdapter<Paragraph?> =
      moshi.adapter(Paragraph::class.java, emptySet(), "footer")

  public override fun fromJson(reader: JsonReader): KeyRaces {
    // Every field starts null, so a key absent from the input leaves its field null, and a
    // repeated key keeps only its last value.
    var id: String? = null
    var componentHeader: Header? = null
    var subheader: KeyRacesHeaders? = null
    var rows: List<Race>? = null
    var emptyState: EmptyState? = null
    var footer: Paragraph? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> componentHeader = componentHeaderAdapter.fromJson(reader)
        2 -> subheader = subheaderAdapter.fromJson(reader)
        3 -> rows = rowsAdapter.fromJson(reader)
        4 -> emptyState = emptyStateAdapter.fromJson(reader)
        5 -> footer = footerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyRaces(
        id = id,
        componentHeader = componentHeader,
        subheader = subheader,
        rows = rows,
        emptyState = emptyState,
        footer = footer
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeyRaces?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("componentHeader")
    componentHeaderAdapter.toJson(writer, value_.componentHeader)
    writer.name("subheader")
    subheaderAdapter.toJson(writer, value_.subheader)
    writer.name("rows")
    rowsAdapter.toJson(writer, value_.rows)
    writer.name("emptyState")
    emptyStateAdapter.toJson(writer, value_.emptyState)
    writer.name("footer")
    footerAdapter.toJson(writer, value_.footer)
    writer.endObject()
  }

  /**
   * The capacity of 30 is 21 prefix characters, plus 8 for KeyRaces and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("KeyRaces").append(')') }
}
