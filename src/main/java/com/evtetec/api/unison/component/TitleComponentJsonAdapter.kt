/*
 * Converts TitleComponent to and from JSON objects keyed type, data and refresh, delegating each
 * value to an adapter fetched from Moshi at construction. fromJson loops over keys, fails on a
 * null type or data, and tracks in mask0 whether refresh was read. That mask decides between the
 * primary constructor and a defaults constructor that is found by reflection and cached for later
 * calls.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TitleComponentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TitleComponent>() {
  /**
   * The when branches use these positions: type 0, data 1, refresh 2; unlisted keys yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

  private val titleAdapter: JsonAdapter<Title> =
        moshi.adapter(Title::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")

  @Volatile
  private var cachedConstructor: Constructor<TitleComponent>? = null

  override fun toString(): kotlin.String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TitleComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): TitleComponent {
        var type: String? = null
      var title_: Title? = null
        var refresh: Updates? = null
        // -1 sets every bit; bit 2 (value 4) marks refresh, the third parameter, as still to be
        // defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }

        0 -> {
                  type = stringAdapter.fromJson(reader)
                  if (type == null) {
                      throw Util.unexpectedNull("type", "type", reader)
                  }
                }

        1 -> {
                  title_ = titleAdapter.fromJson(reader)
                  // A repeated key simply overwrites, so the last data value wins; an explicit
                  // null throws unexpectedNull naming property data_ and JSON key data.
                  if (title_ == null) {
                      throw Util.unexpectedNull("data_", "data", reader)
                  }
                }

        2 -> {
                  refresh = updatesAdapter.fromJson(reader)
                  // refresh may be null, but reading the key at all clears bit 2, turning -1 into
                  // 0xfffffffb, which is -5.
                  mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Taken when refresh appeared, so no default is needed and the constructor is called
        // directly.
        if (mask0 == 0xfffffffb.toInt()) {
      // All parameters are present
      if (type == null) {
          throw Util.missingProperty("type", "type", reader)
      }
      if (title_ == null) {
          throw Util.missingProperty("data_", "data", reader)
      }
            return TitleComponent(
        type = type,
        data = title_,
        refresh = refresh
            )
        } else {
      // Reflectively invoke the synthetic defaults constructor when there are absent parameters
            val localConstructor: Constructor<TitleComponent> = this.cachedConstructor ?:
                TitleComponent::class.java.getDeclaredConstructor(String::class.java, Title::class.java,
                Updates::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it }
      val `instance`: TitleComponent
      `instance` = if (type == null) {
          throw Util.missingProperty("type", "type", reader)
      } else if (title_ == null) {
          throw Util.missingProperty("data_", "data", reader)
      } else {
          // Arguments follow the defaults constructor signature: the three properties, then the
          // mask, still -1 so refresh gets its default null, then null for the marker.
          localConstructor.newInstance(
              type,
              title_,
              refresh,
              mask0,
              null
          )
      }
            return `instance`
        }
  }

  /**
   * Rejects null, then writes type, data and refresh in that fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: TitleComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        titleAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }
}
