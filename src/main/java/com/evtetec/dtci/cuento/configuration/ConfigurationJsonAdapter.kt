/*
 * Moshi adapter that reads and writes Configuration. It delegates the only field, endpoints, to a
 * List<Endpoint> adapter obtained from Moshi once, at construction. Reading fills a local variable
 * while walking the object's names and builds the Configuration at the end; writing always emits
 * the endpoints key.
 */
package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
  /**
   * Index 0 of these options is "endpoints"; selectName returns that index on a match and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endpoints")

  private val nullableListOfEndpointAdapter: JsonAdapter<List<Endpoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Endpoint::class.java), emptySet(), "endpoints")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Configuration").append(')')
      }

  /**
   * A missing endpoints key leaves the field null; if the key appears twice, the later value
   * replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): Configuration {
    var endpoints: List<Endpoint>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> endpoints = nullableListOfEndpointAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return Configuration(
        endpoints = endpoints
    )
  }

  /**
   * Rejects a null Configuration outright; a null endpoints list is handed to the list adapter
   * after the key has been written.
   */
  override fun toJson(writer: JsonWriter, value_: Configuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("endpoints")
    nullableListOfEndpointAdapter.toJson(writer, value_.endpoints)
    writer.endObject()
  }
}
