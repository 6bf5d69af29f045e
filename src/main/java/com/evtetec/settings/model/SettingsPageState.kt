package com.evtetec.settings.model

/**
 * The settings that a source delivers: the root page, whose sections hold the nested pages.
 */
data class SettingsPageState(
    val page: Page
)

/** The name the settings source uses for [SettingsPageState]. */
typealias Settings = SettingsPageState

/** The name the settings view models use for [SettingsPageState]. */
typealias SettingsResponse = SettingsPageState
