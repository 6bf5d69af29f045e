/*
 * Pairs an optional tap action string with an optional title.
 */
package com.evtetec.model.core

/**
 * Defines a tap action
 */
data class Tap2 constructor(val action: String?, val title: String?) {
  override fun toString(): String {
    return "Tap(action=$action, title=$title)"
  }
}
