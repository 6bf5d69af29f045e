/*
 * Contract for loading the settings once as a single RxJava result.
 */
package com.evtetec.settings

import com.evtetec.settings.model.Settings
import io.reactivex.Single

interface SettingsSource {
    fun observeSettings(): Single<Settings>
}
