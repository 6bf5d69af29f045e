/*
 * Reads and writes Condition JSON while honouring the Kotlin default values of Condition's
 * constructor. fromJson records which keys appeared in a bitmask and calls the plain constructor
 * when every defaulted field was present. Otherwise it calls the synthetic defaults constructor
 * through reflection and caches that constructor. Child conditions, single and listed, use
 * adapters obtained from the same Moshi instance, so nesting is parsed recursively.
 */
package com.evtetec.api.conditionevaluator.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Condition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comparator", "condition",
      "conditions", "token", "type", "value")

  private val comparatorAdapter: JsonAdapter<Comparator> = moshi.adapter(Comparator::class.java,
      emptySet(), "comparator")

  private val conditionAdapter: JsonAdapter<Condition> = moshi.adapter(Condition::class.java,
      emptySet(), "condition")

  private val conditionsAdapter: JsonAdapter<List<Condition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Condition::class.java),
      emptySet(), "conditions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val typeAdapter: JsonAdapter<ConditionType> = moshi.adapter(ConditionType::class.java,
      emptySet(), "type")

  /**
   * Holds the reflected defaults constructor after first use; concurrent first calls may each look
   * it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<Condition>? = null

  override fun fromJson(reader: JsonReader): Condition {
    var comparator: Comparator? = null
    var condition: Condition? = null
    var conditions: List<Condition>? = null
    var token: String? = null
    var type: ConditionType? = null
    var value: String? = null
    // Every set bit marks a parameter to be filled with its default, and reading a key clears its
    // bit: comparator 0, condition 1, conditions 2, token 3, value 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          comparator = comparatorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          condition = conditionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          conditions = conditionsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("conditions", "conditions", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // type has no default, so it clears no bit, and its absence is caught only when the
          // Condition is built.
          type = typeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        5 -> {
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The target is -1 with bits 0 to 3 and bit 5 cleared, and conditions!! then holds because bit
    // 2 is cleared only after a non-null read. For input holding only type and conditions, mask0
    // is 0xfffffffb, so the reflective path supplies null for comparator, condition, token and
    // value.
    if (mask0 == 0xffffffd0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Condition(
          comparator = comparator,
          condition = condition,
          conditions = conditions!!,
          token = token,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Condition> = this.constructorRef ?:
          Condition::class.java.getDeclaredConstructor(Comparator::class.java,
          Condition::class.java, List::class.java, String::class.java, ConditionType::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      // The trailing mask and null marker are the extra arguments the synthetic constructor takes;
      // its set bits pick the parameters filled with defaults.
      return localConstructor.newInstance(
          comparator,
          condition,
          conditions,
          token,
          type ?: throw Util.missingProperty("type", "type", reader),
          value,
          mask0,
          null
      )
    }
  }

  /**
   * All six keys are always written; whether null fields appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Condition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comparator")
    comparatorAdapter.toJson(writer, value.comparator)
    writer.name("condition")
    conditionAdapter.toJson(writer, value.condition)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Condition").append(')') }
}
