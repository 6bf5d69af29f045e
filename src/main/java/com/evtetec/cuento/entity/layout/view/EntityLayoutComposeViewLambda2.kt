package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composable

/**
 * Holds no state, so all callers share one instance without interference.
 */
internal object EntityLayoutComposeViewLambda2 {
    // Empty composable: emits no UI.
    @Composable
    fun invoke() {
    }
}
