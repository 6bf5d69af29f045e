package com.evtetec.model.core

/*
  Regex starts with [0-9]+ because a DottedNumber version should always start with a number not a dot.
  The group in parens with \.[0-9]+ means that after the first number you can have groups containing
  a literal dot and one or more digits, repeated any number of times,
  so you can have multiple dots with digits all based off the first number.
*/
private val versionPattern = Regex("[0-9]+(\\.[0-9]+)*")

/**
 * Verifies that the string fits the creation constraints for nested integers.
 * The string must fit [versionPattern] in the format "[0-9]+(\\.[0-9]+)*";
 * it is then split on the dots into a chain of [DottedNumber].
 */
fun parse(value: String): DottedNumber {
  // Rejects empty input, leading or trailing dots and doubled dots, so every split segment below
  // is digits only.
  require(versionPattern.matches(value)) {
    IllegalArgumentException("Value provided for NestedInt does not match creation pattern.")
  }
  // toInt throws NumberFormatException for a segment beyond Int range, such as 99999999999.
  val numbers = value.split(".").map { it.toInt() }
  var internal: DottedNumber? = null
  if (numbers.isNotEmpty()) {
    // Builds the chain from the last number backwards, so each DottedNumber wraps the one that follows it.
    numbers.listIterator(numbers.size).run {
      while (hasPrevious()) {
        // For example, "1.2.3" becomes DottedNumber(1, DottedNumber(2, DottedNumber(3, null))).
        internal = DottedNumber(previous(), internal)
      }
    }
  }
  return requireNotNull(internal) {
    IllegalStateException("Parsing failing when accumulating NestedInt.")
  }
}
