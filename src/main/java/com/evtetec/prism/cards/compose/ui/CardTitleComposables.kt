/*
 * Defines a reusable column-scoped composable that renders the fixed title text "Prism Card".
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CardTitleComposables {
    val titleContent: @Composable ColumnScope.() -> Unit = {
        Text(text = "Prism Card")
    }
}
