/*
 * Groups an inline action's root, button and spinner, so small and large button layouts share the
 * same binding and loading logic.
 */
package com.evtetec.prism.cards.ui.helper

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

data class InlineActionView(
        val root: View,
        val inlineButton: MaterialButton,
        val inlineProgressIndicator: CircularProgressIndicator
)
