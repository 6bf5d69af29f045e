package com.evtetec.dtci.cuento.telx.media

/**
 * Every kit stays enabled unless its flag is set to true.
 */
data class DisabledKits(
    // Disable Conviva
    val disableConviva: Boolean = false,
    // Disable Adobe
    val disableAdobe: Boolean = false,
    // Disable comScore
    val disableComscore: Boolean = false,
    // Disable Nielsen
    val disableNielsen: Boolean = false
)
