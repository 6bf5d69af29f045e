package com.evtetec.util

/**
 * Small, simple wrapper around a value that may be null, similar to [java.util.Optional].
 */
data class SimpleOptional<T>(private val value: T) {
  /**
   * Returns null both for an empty wrapper and for a wrapped null, because T may itself be
   * nullable.
   */
  val valueOrNull: T? get() = value
  val valueUnchecked: T get() = value
}
