package com.evtetec.model.core

/**
 * An object that has some unique identifier
 */
interface Identifiable {

    /**
     * Uniqueness is part of the contract, but nothing here enforces it.
     */
    val id: String

}
