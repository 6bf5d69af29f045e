/*
 * Typed key singleton whose value type is Any, so any value fits.
 */
package com.evtetec.prism.card.personalization

object AnyValueKey : StateKey<Any>
