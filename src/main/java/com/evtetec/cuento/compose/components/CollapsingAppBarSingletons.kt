/*
 * Holds three shared empty composable lambdas, each one a single no-op content instance.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Composable

internal object CollapsingAppBarSingletons {
    val collapsingAppBarLambda1: @Composable (() -> Unit) = {}

    val collapsingAppBarLambda2: @Composable (() -> Unit) = {}

    val collapsingAppBarLambda3: @Composable (() -> Unit) = {}
}
