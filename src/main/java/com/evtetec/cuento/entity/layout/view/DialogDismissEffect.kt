package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.DisposableEffectResult
import com.evtetec.ui.widgets.dialog.ModalDialogFragment

/**
 * Dismisses the dialog of [dialogFragment] when the effect is disposed.
 */
class DialogDismissEffect(private val dialogFragment: ModalDialogFragment) :
        DisposableEffectResult {
    override fun dispose() {
        // A null dialog makes dispose do nothing.
        dialogFragment.dialog?.dismiss()
    }
}
