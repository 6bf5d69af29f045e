/*
 * Moshi adapter for the hints Payload. Reading accepts the fields snapshotId and hints in any
 * order and skips unknown names. It throws on an explicit null for either field and on missing
 * hints. When snapshotId is absent, it builds through Kotlin's synthetic default constructor so
 * the declared default applies. Writing always emits both fields.
 */
package com.evtetec.abcnews.application.componentfeed

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FastcastHintsComponentUpdateDeserializer_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<FastcastHintsComponentUpdateDeserializer.Payload>() {
  /**
   * Caches the reflective default-argument constructor after first use. Two threads that first
   * read it at the same time may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<FastcastHintsComponentUpdateDeserializer.Payload>? = null

  /**
   * The order of names sets the indexes selectName returns: 0 is snapshotId and 1 is hints.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("snapshotId", "hints")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "snapshotId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hints")

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("FastcastHintsComponentUpdateDeserializer.Payload").append(')') }

  override fun fromJson(reader: JsonReader): FastcastHintsComponentUpdateDeserializer.Payload {
    // The initial value is only a placeholder; when the field is absent, the default comes from
    // the synthetic constructor.
    var snapshotId: Long? = 0L
    var hints: List<String>? = null
    // Each set bit marks a parameter that still needs its default. Bit 0 is snapshotId, and -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Clearing bit 0 turns -1 into 0xfffffffe, which is -2, so a present snapshotId is kept.
          snapshotId = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("snapshotId", "snapshotId", reader)
          // snapshotId was present, so its default value is not needed
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // hints is the only required field and has no mask bit.
          hints = listOfStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("hints", "hints", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next read would land on the unknown field's
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means snapshotId was read, so the plain constructor is used. Example:
    // {"hints":["a"],"snapshotId":5} builds Payload(5, ["a"]).
    if (mask0 == 0xfffffffe.toInt()) {
      return FastcastHintsComponentUpdateDeserializer.Payload(
          snapshotId as Long,
          hints ?: throw Util.missingProperty("hints", "hints", reader))
    }
    // Reached when snapshotId was absent. The mask keeps bit 0 set, so the synthetic constructor
    // ignores the 0L passed and applies the declared default instead.
    val localConstructor: Constructor<FastcastHintsComponentUpdateDeserializer.Payload> =
        this.constructorRef ?: FastcastHintsComponentUpdateDeserializer.Payload::class.java
            .getDeclaredConstructor(Long::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Arguments follow the synthetic constructor's signature: the fields, then the mask, then the
    // default-constructor marker.
    return localConstructor.newInstance(
        snapshotId,
        hints ?: throw Util.missingProperty("hints", "hints", reader),
        mask0,
        null
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FastcastHintsComponentUpdateDeserializer.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("snapshotId")
    longAdapter.toJson(writer, value_.snapshotId)
    writer.name("hints")
    listOfStringAdapter.toJson(writer, value_.hints)
    writer.endObject()
  }
}
