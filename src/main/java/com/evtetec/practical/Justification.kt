package com.evtetec.practical

/**
 * Defines main-axis alignment using a simple enum,
 * similar to flex-box alignment.
 */
enum class Justification {

    /**
     * Hugs the leading edge.
     */
    LEADING,

    /**
     * Hugs the centre of the main axis.
     */
    CENTERED,

    /**
     * Hugs the trailing edge.
     */
    TRAILING,
}
