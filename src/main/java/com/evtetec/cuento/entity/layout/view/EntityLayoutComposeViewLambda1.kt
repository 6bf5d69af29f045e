package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composable

internal object EntityLayoutComposeViewLambda1 {
    // The Boolean argument is ignored; only the content is rendered.
    @Composable
    fun renderContent(flag: Boolean, content: @Composable () -> Unit) {
        // Emits content straight into the caller's layout, adding no wrapper node.
        content()
    }
}
