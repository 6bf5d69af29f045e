/*
 * Target size and extra settings that applyCombiner turns into query parameters.
 */
package com.evtetec.ui.widgets.combiner

data class CombinerParameters(
    val width: Int,
    val height: Int,
    val optionalCombinerParams: OptionalCombinerParameters
)
