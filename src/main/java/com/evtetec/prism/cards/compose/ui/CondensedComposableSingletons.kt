/*
 * Holds one shared composable lambda that shows fixed "Prism Card" text as column content.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CondensedComposableSingletons {
  val prismCardLambda: @Composable ColumnScope.() -> Unit =
    @Composable { Text(text = "Prism Card") }
}
