package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.h
import com.squareup.moshi.m
import com.squareup.moshi.r
import com.squareup.moshi.u
import com.squareup.moshi.y

class ConfigurationJsonAdapter(moshi: u) : h<Configuration>() {
  private val options: m.a = m.a.a("endpoints")

  private val nullableListOfEndpointAdapter: h<List<Endpoint>?> =
      moshi.f(y.j(List::class.java, Endpoint::class.java), emptySet(), "endpoints")

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(Configuration)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Configuration").append(')')
      }

  /**
   * Only "endpoints" is read; if it repeats, the last value wins, and if missing the result holds
   * null.
   */
  override fun b(reader: m): Configuration {
    var endpoints: List<Endpoint>? = null

    reader.c()
    while (reader.k()) {
      when (reader.b0(options)) {
        0 -> endpoints = nullableListOfEndpointAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.v0()
          reader.w0()
        }
      }
    }
    reader.e()

    return Configuration(
        endpoints = endpoints
    )
  }

  override fun k(writer: r, value_: Configuration?) {
    // A null value is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.d()
    // The name is written even when endpoints is null; the nested adapter decides that value.
    writer.G("endpoints")
    nullableListOfEndpointAdapter.k(writer, value_.endpoints)
    writer.l()
  }
}
