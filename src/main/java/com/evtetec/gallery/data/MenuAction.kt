/*
 * Menu outcomes are either nothing, or the add and remove bookmark texts together with a snack bar
 * helper.
 */
package com.evtetec.gallery.data

import com.evtetec.helper.app.SnackBarHelper

sealed class MenuAction {
    object None : MenuAction()
    data class ShowToast(
        val addBookmarkText: String,
        val removeBookmarkText: String,
        val snackBarHelper: SnackBarHelper
    ) : MenuAction()
}
