/*
 * Builds personalization maps in which each given state key maps to an empty state value.
 */
package com.evtetec.abcnews.application.componentfeed

import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue

private fun buildPersonalizationMap(vararg keys: StateKey<*>): Map<StateKey<*>, StateValue<*>> {
    val map = mutableMapOf<StateKey<*>, StateValue<*>>()
    // Keys are map keys, so a repeated key leaves one entry, and no keys give an empty map.
    keys.forEach { stateKey -> map[stateKey] = StateValue.Empty<Any>() }
    return map
}

/**
 * Spreads the varargs into the private builder, which is the only public way to build these maps.
 */
fun personalizationMapOf(vararg keys: StateKey<*>) = buildPersonalizationMap(*keys)
