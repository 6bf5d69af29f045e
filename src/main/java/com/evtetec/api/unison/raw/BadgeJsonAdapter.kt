/*
 * Converts a Badge to and from a JSON object with Moshi. fromJson fills five nullable locals and
 * clears a mask bit for each defaulted property it sees. It then calls the Badge constructor
 * directly when all three defaulted keys appeared, and otherwise a cached, reflected
 * default-arguments constructor. A missing icon or title simply stays null, so no key is required.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Badge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "title", "tintColor",
      "actions")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java, emptySet(),
      "tintColor")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  @Volatile
  private var constructorCache: Constructor<Badge>? = null

  override fun fromJson(reader: JsonReader): Badge {
    var type: String? = null
    var icon: String? = null
    var title: String? = null
    var tintColor: HexColor? = null
    var actions: Actions? = null
    // Bits 0, 3 and 4 track type, tintColor and actions; bits 1 and 2, for icon and title, are
    // never cleared because those parameters have no defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed instead of the default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> icon = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> {
          tintColor = hexColorAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          actions = actionsAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe6 is -1 with bits 0, 3 and 4 cleared; {"icon":"i","title":"t"} leaves the mask at
    // -1, so defaults fill type, tintColor and actions.
    if (mask == 0xffffffe6.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Badge(
          type = type,
          icon = icon,
          title = title,
          tintColor = tintColor,
          actions = actions
      )
    } else {
      // Takes the five values, the mask and a marker; the trailing null fills the marker slot, and
      // the cache spares later reads the lookup.
      val localConstructor = this.constructorCache ?:
          Badge::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              HexColor::class.java,
              Actions::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
          }
      // Call the default-arguments constructor with the mask of missing values
      return localConstructor.newInstance(
          type,
          icon,
          title,
          tintColor,
          actions,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Badge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("tintColor")
    hexColorAdapter.toJson(writer, value_.tintColor)

    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }

  /**
   * 27 is the length of "GeneratedJsonAdapter(Badge)": 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Badge").append(')')
  }
}
