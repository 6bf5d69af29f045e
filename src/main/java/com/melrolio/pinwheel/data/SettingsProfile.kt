package com.melrolio.pinwheel.data

/**
 * Opens the settings profile.
 */
data class SettingsProfile(val id: String) : ContentType
