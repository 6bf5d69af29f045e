/*
 * Persists a development toggle for test ads in its own preference store and restarts the app
 * after each successful write.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.RestartLauncher
import io.reactivex.Completable
import io.reactivex.Single

class AdsTestSettings(
    private val application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceDevelopmentSettingsAds")

    fun setUseTestAds(value: Boolean): Completable {
        // The restart runs only when the write completes; a failed write leaves the app running
        // and passes the error to the subscriber.
        return preferences.putBoolean("settingsUseTestAds", value, true).doOnComplete { clearAdsSettings() }
    }

    fun getUseTestAds(): Single<Boolean> {
        // Emits the stored value once, or false when nothing has been saved yet.
        return preferences.observeBooleanSingle("settingsUseTestAds", false)
    }

    private fun clearAdsSettings() {
        RestartLauncher.restartApp(application)
    }
}
