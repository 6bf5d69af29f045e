/*
 * The two outcomes a dialog emits when its positive or negative button is pressed.
 */
package com.evtetec.ui.widgets.dialog

sealed class DialogResult {
    object Negative : DialogResult()
    object Positive : DialogResult()
}
