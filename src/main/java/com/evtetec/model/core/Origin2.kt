package com.evtetec.model.core

data class Origin2(val name: String?, val logo: String?) {
    /**
     * Prints as Origin, not Origin2, like the other numbered models.
     */
    override fun toString(): String = "Origin(name=$name, logo=$logo)"
}

/** The name some callers use for [Origin2]. */
typealias Origin = Origin2
