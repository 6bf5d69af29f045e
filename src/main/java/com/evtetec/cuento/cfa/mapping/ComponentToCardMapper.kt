package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Component
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

/**
 * The fallback mapper the feed mappers hand down: a component the mappers don't know, its index
 * and tags, to a card or null.
 */
typealias ComponentToCardMapper = (Component<*>, Int, List<String>) -> ComponentData<out Card2>?
