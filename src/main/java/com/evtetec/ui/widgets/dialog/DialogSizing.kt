/*
 * Sizes an AlertDialog's window from dimension resource ids, used by the modal fragment for its
 * large default width and a medium width for multiple-choice dialogs.
 */
package com.evtetec.ui.widgets.dialog

import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog

// Dimension resources are resolved to pixels; WRAP_CONTENT is passed through unchanged.
internal fun AlertDialog.setDialogSize(@DimenRes width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, @DimenRes height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
    // If the dialog has no window yet, the safe call skips the resize entirely.
    window?.setLayout(
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) width else context.resources.getDimensionPixelSize(width),
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) height else context.resources.getDimensionPixelSize(height),
    )
}
