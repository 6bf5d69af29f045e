/*
 * Flattens a map of cards keyed by id into a list of its values, in the map's iteration order.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.prism.card.ComponentData

fun Map<String, ComponentData<*>>.toCardList(): List<ComponentData<*>> = collectValues()

private fun Map<String, ComponentData<*>>.collectValues(): List<ComponentData<*>> =
    entries.map { it.value }
