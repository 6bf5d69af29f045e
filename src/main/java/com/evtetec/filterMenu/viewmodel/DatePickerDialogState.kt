package com.evtetec.filterMenu.viewmodel

import com.evtetec.filterMenu.data.DatePickerDialogData

/**
 * Represents the state of the date picker dialog in the Filter Menu.
 */
sealed class DatePickerDialogState {
    /**
     * This is the default state. The reducer returns here on dismiss and on every filter tap.
     */
    data object Hidden : DatePickerDialogState()
    data class Visible(val dialogData: DatePickerDialogData) : DatePickerDialogState()
}
