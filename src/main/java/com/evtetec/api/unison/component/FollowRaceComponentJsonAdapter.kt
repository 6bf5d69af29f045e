/*
 * Converts FollowRaceComponent to and from a JSON object keyed type, data, refresh and tags. Each
 * field goes through its own adapter taken from Moshi. fromJson rejects a null or missing type or
 * data, tracks the optional keys in mask0, and picks the plain or the default-filling constructor
 * once the object is closed. toJson names all four keys in the same order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.FollowRace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowRaceComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowRaceComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val raceAdapter: JsonAdapter<FollowRace> = moshi.adapter(FollowRace::class.java,
      emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Set on the first fromJson call that lacks an optional key and reused afterwards, so the
   * reflective lookup is not repeated.
   */
  @Volatile
  private var constructorRef: Constructor<FollowRaceComponent>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FollowRaceComponent").append(')') }

  override fun fromJson(reader: JsonReader): FollowRaceComponent {
    var type: String? = null
    var data_: FollowRace? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other key,
      // which is then skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader)
            // A type that is present but null fails here with an unexpected-null error; an absent
            // type fails later with a missing-property error.
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            data_ = raceAdapter.fromJson(reader)
            if (data_ == null) {
                throw Util.unexpectedNull("data_", "data", reader)
            }
        }
          2 -> {
              refresh = updatesAdapter.fromJson(reader)
              // Clears bit 2 (value 4) even when the JSON value is null.
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
              tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
              // Clears bit 3 (value 8); tags may not be null in the JSON.
              mask0 = mask0 and 0xfffffff7.toInt()
          }
          -1 -> {
          reader.skipName()
        reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 4 and 8 both cleared is 0xfffffff3, meaning both optional keys were read, so
    // tags is non-null here.
    if (mask0 == 0xfffffff3.toInt()) {
      return FollowRaceComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    } else {
      val localConstructor: Constructor<FollowRaceComponent> = this.constructorRef ?:
          FollowRaceComponent::class.java.getDeclaredConstructor(String::class.java,
              FollowRace::class.java, Updates::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: refresh present and tags absent gives mask0 0xfffffffb; bit 3 is still set, so
      // tags becomes its default empty list.
      return localConstructor.newInstance(
              type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FollowRaceComponent?) {
      val instance = value_ ?: throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, instance.type)
    writer.name("data")
    raceAdapter.toJson(writer, instance.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, instance.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, instance.tags)
    writer.endObject()
  }
}
