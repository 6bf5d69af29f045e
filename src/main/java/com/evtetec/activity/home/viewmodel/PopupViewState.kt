/*
 * Says whether the home popup is hidden or shown, and if shown, its text, tab index and timeout.
 */
package com.evtetec.activity.home.viewmodel

sealed class PopupViewState {
    data object Hidden : PopupViewState()

    data class Show(
        val text: String,
        val tabIndex: Int,
        val timeOut: Long,
    ) : PopupViewState()
}
