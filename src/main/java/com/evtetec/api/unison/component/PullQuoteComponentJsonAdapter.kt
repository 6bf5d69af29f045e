/*
 * Reads and writes PullQuoteComponent JSON objects with keys "type", "data" and "refresh", using
 * one delegate adapter per key from the Moshi instance. type and data must be present and
 * non-null, or fromJson throws; refresh may be null or absent. Whether refresh was read decides
 * between the ordinary constructor and the reflectively found defaults constructor, which is
 * cached in constructorRef.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PullQuoteComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PullQuoteComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullablePullQuoteAdapter: JsonAdapter<PullQuote> = moshi.adapter(PullQuote::class.java,
      emptySet(), "data")

  private val nullableUpdatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  @Volatile
  private var constructorRef: Constructor<PullQuoteComponent>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PullQuoteComponent").append(')') }

  public override fun fromJson(reader: JsonReader): PullQuoteComponent {
    var type: String? = null
    var data_: PullQuote? = null
    var refresh: Updates? = null
    // Only bit 2 matters here: it marks refresh, the third parameter and the only one with a
    // default, and -1 means refresh has not been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data_ = nullablePullQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        2 -> {
          refresh = nullableUpdatesAdapter.fromJson(reader)
          // Assigning this value gives the same result as and-ing it with -1, since no other bit
          // is ever cleared; a JSON null is accepted and kept as null.
          mask0 = 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"q","data":{...}} without refresh leaves mask0 at -1, so the else branch
    // runs and refresh takes its default of null.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PullQuoteComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<PullQuoteComponent> = this.constructorRef ?:
          PullQuoteComponent::class.java.getDeclaredConstructor(String::class.java,
          PullQuote::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing type or data still throws before the call, because those parameters have no
      // default to fall back on.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PullQuoteComponent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    nullablePullQuoteAdapter.toJson(writer, value_.data)
    // refresh is always named; a null value is kept or dropped according to the writer's
    // serializeNulls setting.
    writer.name("refresh")
    nullableUpdatesAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }
}
