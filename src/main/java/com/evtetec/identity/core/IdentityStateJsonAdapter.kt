package com.evtetec.identity.core

import com.squareup.moshi.h
import com.squareup.moshi.internal.c
import com.squareup.moshi.m
import com.squareup.moshi.r
import com.squareup.moshi.u
import java.lang.reflect.Type

class IdentityStateJsonAdapter<T : IdentityProfile>(
    moshi: u,
    types: Array<Type>
) : h<IdentityState<T>>() {
    /**
     * Exactly one Type is required, the argument for T; profileAdapter below is built from
     * types[0].
     */
    init {
        require(types.size == 1) {
            val len = types.size
                        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${len}"
        }
    }

    /**
     * These positions match the 0 and 1 branches in b: profile first, then event.
     */
    private val options: m.a = m.a.a("profile", "event")
  private val profileAdapter: h<T> = moshi.f(types[0], emptySet(), "profile")
  private val eventAdapter: h<IdentityEvent> = moshi.f(IdentityEvent::class.java,
      emptySet(), "event")


    override fun b(reader: m): IdentityState<T> {
    reader.c()
    var profile: T? = null
    var event: IdentityEvent? = null
    while (reader.k()) {
      when (reader.b0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.v0()
          reader.w0()
        }
        // An explicit null for profile or event is an error, not treated as an absent field.
        0 -> profile = profileAdapter.b(reader) ?: throw
            c.x("profile", "profile", reader)
        1 -> event = eventAdapter.b(reader) ?: throw
            c.x("event", "event", reader)
      }
    }
    reader.e()
    // Both fields are required; a missing one fails only after the whole object has been read.
    if (profile == null) {
      throw c.o("profile", "profile",
          reader)
    }
    if (event == null) {
      throw c.o("event", "event", reader)
    }
    return IdentityState(
        profile = profile,
        event = event
    )
    }

    override fun k(writer: r, value: IdentityState<T>?): Unit = writer.run {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    d()
    G("profile")
    profileAdapter.k(this, value.profile)
    G("event")
    eventAdapter.k(this, value.event)
    l()
}

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("IdentityState").append(')')
  }
}
