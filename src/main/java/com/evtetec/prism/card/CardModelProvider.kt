package com.evtetec.prism.card

import com.evtetec.model.core.ModelReference

/**
 * CardModelProvider
 *
 * This interface defines an abstraction for something that represents a modeled
 * object through a [ModelReference].
 */
interface CardModelProvider {

    /**
     * Null when there is no model. ComponentData.componentModel and the properties built on it
     * then return null.
     */
    val model: ModelReference<*>?
}
