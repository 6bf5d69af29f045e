/*
 * Wraps a string resource id for a snackbar message.
 */
package com.evtetec.settings.viewmodel.pagefragment

import androidx.annotation.StringRes

data class ToastMessage(@StringRes val message: Int) {
    override fun toString(): String = "Toast(message=$message)"
}
