package com.evtetec.model.core

/**
 * Represents a feature that can be identified
 */
interface ContextProvider {

    /**
     * The [Label] representing the current screen where the feature exists
     */
    val context: Label

}
