package com.melrolio.pinwheel.data

/**
 * Opens a settings section.
 */
data class SettingsSection(val id: String) : ContentType
