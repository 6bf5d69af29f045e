package com.evtetec.prism.card

/**
 * This interface defines an abstraction for something that has a title.
 */
interface Titled {
    /**
     * Non-nullable, so every implementer must provide a title value.
     */
    val title: String
}
