/*
 * Stores a time span converted to milliseconds from any TimeUnit.
 */
package com.evtetec.model.core

import java.util.concurrent.TimeUnit

class Duration private constructor(private val millis: Long) {
  constructor(duration: Long, timeUnit: TimeUnit) : this(
      TimeUnit.MILLISECONDS.convert(duration, timeUnit))
}
