/*
 * Exposes a card map's values as a list, in the map's iteration order.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.prism.card.ComponentData

private typealias CardMap = Map<String, ComponentData<*>>

private fun CardMap.collectCards(): List<ComponentData<*>> = values.toList()

val CardMap.cardList get() = collectCards()
