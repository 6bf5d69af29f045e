/*
 * Holds one shared composable-lambda instance that wraps the empty badge content and is created
 * once, when the object initialises.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object AbcDurationBadgeSingletons {
    @Suppress("UNCHECKED_CAST")
    var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(544805408, false, AbcDurationBadgeLambda1) as Function2<Composer, Int, Unit>
}
