/*
 * Persists whether casting is enabled and restarts the app after each successful write, without
 * restarting when the write fails.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.RestartLauncher
import io.reactivex.Completable
import io.reactivex.Single

class CastSettings(
    private val application: Application,
    private val castEnabled: Boolean
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceSettingsCastEnabled")

    fun setCastEnabled(value: Boolean): Completable {
        return preferences.putBoolean("settingsCastEnabled", value, true).doOnComplete { clearCastSettings() }
    }

    fun getCastEnabled(): Single<Boolean> {
        // Emits once; until a value is stored, the result is the castEnabled passed to the
        // constructor, so the default is set by whoever builds this class.
        return preferences.observeBooleanSingle("settingsCastEnabled", castEnabled)
    }

    private fun clearCastSettings() {
        RestartLauncher.restartApp(application)
    }
}
