package com.evtetec.helper.app

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows short snack bars on the given view, with texts resolved through [stringHelper].
 */
class SnackBarHelper(private val stringHelper: StringHelper) {

    fun showSnackBar(view: View, @StringRes messageId: Int) {
        showSnackBar(view, stringHelper.getString(messageId))
    }

    fun showSnackBar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
