package com.evtetec.extensions

import android.widget.Button

/**
 * Shows [text] as the button's label.
 */
fun Button.setButtonText(text: String) {
    this.text = text
}
