/*
 * Reads and writes IdentityState as a JSON object with "profile" and "event" keys. The profile
 * goes through a Moshi adapter for the single type argument, and the event goes through an
 * IdentityEvent adapter; both adapters are resolved once, at construction. Reading accepts the
 * keys in any order and skips unknown keys. It fails when either value is null or either key is
 * absent.
 */
package com.evtetec.identity.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class IdentityStateJsonAdapter<T : IdentityProfile>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<IdentityState<T>>() {
    init {
        // Exactly one Type is required because IdentityState has the single type parameter T;
        // passing two types fails with 2 in the message.
        require(types.size == 1) {
            val len = types.size
                        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${len}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("profile", "event")
  private val profileAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "profile")
  private val eventAdapter: JsonAdapter<IdentityEvent> = moshi.adapter(IdentityEvent::class.java,
      emptySet(), "event")


    override fun fromJson(reader: JsonReader): IdentityState<T> {
    reader.beginObject()
    var profile: T? = null
    var event: IdentityEvent? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means profile and 1 means event.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> profile = profileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profile", "profile", reader)
        1 -> event = eventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("event", "event", reader)
      }
    }
    reader.endObject()
    // Absent keys are detected only after the whole object has been consumed.
    if (profile == null) {
      throw Util.missingProperty("profile", "profile",
          reader)
    }
    if (event == null) {
      throw Util.missingProperty("event", "event", reader)
    }
    return IdentityState(
        profile = profile,
        event = event
    )
    }

    override fun toJson(writer: JsonWriter, value: IdentityState<T>?): Unit = writer.run {
    // Null values are rejected here; callers that need to write null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("profile")
    profileAdapter.toJson(this, value.profile)
    name("event")
    eventAdapter.toJson(this, value.event)
    endObject()
}

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("IdentityState").append(')')
  }
}
