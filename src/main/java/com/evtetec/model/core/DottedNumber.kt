/*
 * Holds a version-style number as a head value plus an optional nested chain, so 1.2.3 is value 1
 * nesting 2 nesting 3; compareTo, equals and hashCode all walk that chain recursively, and
 * toString prints it with dots.
 */
package com.evtetec.model.core

/**
 * Model representing a dotted-number
 */
class DottedNumber constructor(val value: Int, val nested: DottedNumber? = null) : Number(),
  Comparable<DottedNumber> {

  override fun compareTo(other:DottedNumber): Int {
    return value.compareTo(other.value).let {
      when {
        // Ties on value are broken by the chain: a number with nested parts sorts after one
        // without, so 1.2 is greater than 1, and two nested chains recurse, so 1.2 is less than
        // 1.3.
        it == 0 && nested != null && other.nested == null -> 1
        it == 0 && nested == null && other.nested != null -> -1
        it == 0 && nested != null && other.nested != null -> nested.compareTo(other.nested)
        else -> it
      }
    }
  }

  override fun toByte(): Byte {
    return asByte()
  }

  override fun toDouble(): Double {
    return asDouble()
  }

  override fun toFloat(): Float {
    return asFloat()
  }

  override fun toInt(): Int {
    return asInt()
  }

  override fun toLong(): Long {
    return asLong()
  }

  override fun toShort(): Short {
    return asShort()
  }

  open fun asByte():Byte = throw NotImplementedError()
  open fun asDouble():Double = throw NotImplementedError()
  open fun asFloat():Float = throw NotImplementedError()
  open fun asInt():Int = throw NotImplementedError()
  open fun asLong():Long = throw NotImplementedError()
  open fun asShort():Short = throw NotImplementedError()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is DottedNumber) return false

    if (value != other.value) return false
    if (nested != other.nested) return false

    return true
  }

  override fun hashCode(): Int {
    var result = value
    result = 31 * result + (nested?.hashCode() ?: 0)
    return result
  }

  /**
   * Walks the chain in a loop, appending each nested value after a dot, so DottedNumber(1,
   * DottedNumber(2)) prints "1.2".
   */
  override fun toString(): String {
    val stringBuilder = StringBuilder(value.toString())
    var next: DottedNumber? = nested
    while (next != null) {
      stringBuilder.append(".${next.value}")
      next = next.nested
    }
    return stringBuilder.toString()
  }
}
