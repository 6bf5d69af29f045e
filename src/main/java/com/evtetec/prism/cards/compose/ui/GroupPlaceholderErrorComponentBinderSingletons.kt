/*
 * Holds one shared composable lambda that shows a fixed placeholder label inside a column.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object GroupPlaceholderErrorComponentBinderSingletons {

  val placeholderErrorContent: @Composable (ColumnScope.() -> Unit) =
    {
      Text(text = "Prism Card")
    }
}
