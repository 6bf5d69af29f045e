/*
 * Persists a development toggle for the OneId test URL and restarts the app once the write
 * completes.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.RestartLauncher
import io.reactivex.Completable

class OneIdTestUrlSettings(
    private val application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceOneIdTestUrl")

    fun setOneIdTestUrl(value: Boolean): Completable {
        return preferences.putBoolean("settingsOneIdTestUrl", value, true).doOnComplete { clearOneIdSettings() }
            .onErrorComplete()
    }

    private fun clearOneIdSettings() {
        RestartLauncher.restartApp(application)
    }
}
