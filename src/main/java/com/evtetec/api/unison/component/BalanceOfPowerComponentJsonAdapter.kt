/*
 * Converts a JSON object with the keys type, data, refresh and tags into a BalanceOfPowerComponent
 * and back, handing each value to an adapter taken from the Moshi instance. fromJson accepts the
 * keys in any order and records in a bit mask which optional keys it read. It then calls either
 * the plain constructor or one found by reflection that takes the mask. toJson writes all four
 * keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.BalanceOfPower
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceOfPowerComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BalanceOfPowerComponent>() {
  /**
   * selectName returns the index of a key in this list (0 to 3), which is what the when in
   * fromJson matches, and returns -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "data", "refresh", "tags")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<BalanceOfPower> =
      moshi.adapter(BalanceOfPower::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Looked up on first use and reused after that; volatile so a constructor stored by one thread
   * is seen by others, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BalanceOfPowerComponent>? = null

  override fun fromJson(reader: JsonReader): BalanceOfPowerComponent? {
    var type: String? = null
    var data_: BalanceOfPower? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    reader.beginObject()
    // Each cleared bit marks an optional parameter that was read from JSON.
    var mask0 = -1

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped along with its value, so extra fields do not make parsing
          // fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          data_ = dataAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // JSON null is accepted here, and bit 2 is still cleared because the key was present.
          mask0 = mask0 and -5
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader)
          if (tags == null) {
            throw Util.unexpectedNull("tags", "tags", reader)
          }

          mask0 = mask0 and -9
        }
      }
    }

    reader.endObject()
    // -1 and -5 and -9 gives -13, so this path runs only when both refresh and tags were read,
    // which also makes the tags cast hold.
    if (mask0 == -13) {
      return BalanceOfPowerComponent(type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader), refresh, tags as List<String>)
    } else {
      val _constructorRef = this.constructorRef
      val constructor: Constructor<BalanceOfPowerComponent> = if (_constructorRef == null) {
        val componentClass = BalanceOfPowerComponent::class.java
        // These parameter types match the constructor Kotlin generates for default arguments: an
        // int mask whose set bits choose defaults, then a marker passed as null. For example, if
        // only tags is present, mask0 is -9, bit 2 stays set, and refresh takes its default.
        val parameterTypes = arrayOf(String::class.java,
            BalanceOfPower::class.java, Updates::class.java, List::class.java,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        val created = componentClass.getDeclaredConstructor(*parameterTypes).also {
        this.constructorRef = it }
        created
      } else {
        _constructorRef
      }

      // type and data have no mask bits, so if either is missing, fromJson throws on this path as
      // well.
      return constructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader), refresh, tags, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BalanceOfPowerComponent?) {
    var component : BalanceOfPowerComponent = value ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, component.type)
    writer.name("data")
    dataAdapter.toJson(writer, component.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, component.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, component.tags)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 45 is 21 characters for "GeneratedJsonAdapter(", 23 for the class name, and
    // 1 for ')'.
    return StringBuilder(45).append("GeneratedJsonAdapter(").append("BalanceOfPowerComponent")
        .append(')').toString()
  }
}
