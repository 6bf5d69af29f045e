package com.evtetec.prism.card

/**
 * This interface defines an abstraction for something that provides an id
 */
interface CardKey {
    /**
     * Non-nullable, so every implementer must always supply an id.
     */
    val id: String
}
