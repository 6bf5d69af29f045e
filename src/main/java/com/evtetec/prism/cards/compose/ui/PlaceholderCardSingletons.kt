/*
 * Holds one shared composable lambda that shows a fixed text label inside a column, used as
 * placeholder card content.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PlaceholderCardSingletons {
    internal val placeholderLambda: @Composable ColumnScope.() -> Unit =
        {
            Text(text = "Prism Card - PlaceholderCard")
        }
}
