/*
 * Stores one composable lambda that forwards its RowScope to renderIconAndTitle, so callers share
 * a single instance.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object AbcBrowseLandingHeaderSingletons {
    val headerIconLambda: @Composable (RowScope) -> Unit = { AbcBrowseLandingHeaderIconLambda.renderIconAndTitle(it) }
}
