/*
 * Stores the autoplay preference in a dedicated preference store and exposes it as a stream of
 * booleans.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Observable

class AutoPlaySettings(
    application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceAutoPlaySettings")

    fun setAutoPlay(value: Boolean): Completable {
        return preferences.putBoolean("settingsAutoPlay", value)
    }

    fun getAutoPlay(): Observable<Boolean> {
        // Defaults to true, so autoplay counts as on until a false value is stored.
        return preferences.observeBoolean("settingsAutoPlay", true)
    }
}
