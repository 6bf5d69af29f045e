package com.evtetec.settings

import androidx.annotation.StringRes

/**
 * The two snack-bar messages of the stale-data purge row: [Stop] shows as the purge starts and
 * [Start] once it has finished (SettingsPageViewModel's loading ticker).
 */
object IdleAction {
    @StringRes
    val Stop: Int = R.string.settings_purge_started

    @StringRes
    val Start: Int = R.string.settings_purge_finished
}
