/*
 * One selectable option of an OptionContent: its id, value and label.
 */
package com.evtetec.settings.data

data class SettingsOption(
    val optionId: String,
    val value: String,
    val label: String
)
