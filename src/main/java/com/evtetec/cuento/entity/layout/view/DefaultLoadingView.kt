/*
 * Fills whatever space the caller's modifier allows and draws an indeterminate circular progress
 * indicator at its center, serving as the renderer for the entity layout's loading state.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.indeterminateCuentoCircularProgressIndicator
import com.evtetec.prism.cards.compose.ui.ComposableRenderer

/**
 * Renders a centered progress indicator while the entity layout is loading.
 */
internal object DefaultLoadingView : ComposableRenderer {

    @Composable
    override fun render(modifier: Modifier) {
        // fillMaxSize is chained onto the incoming modifier, so the caller's own constraints still
        // apply.
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            indeterminateCuentoCircularProgressIndicator()
        }
    }
}
