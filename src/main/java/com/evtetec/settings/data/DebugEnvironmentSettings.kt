/*
 * Stores a chosen environment and two boolean options in one preference store. Setting the
 * environment saves its enum name and restarts the app once the write completes. Reading maps the
 * stored name back to an enum entry.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.RestartLauncher
import io.reactivex.Completable
import io.reactivex.Single

class DebugEnvironmentSettings(
    private val application: Application,
    private val debugHostPreference: DisneyEnvironment
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceDownloadSettings")

    /**
     * Matches on the value string, not the enum name: "dtci" gives PROD, and a string with no
     * match throws NoSuchElementException.
     */
    fun environmentFromValue(value: String) = DisneyEnvironment.values().first { it.value == value }

    fun setEnvironment(data: DisneyEnvironment): Completable {
        // Saves the enum name such as "QA", not its value string, which is why reading parses it
        // with valueOf.
        return preferences.putString("environment", data.name, true).doOnComplete { clearSettings() }
    }

    // Falls back to PROD when nothing is stored or the stored name is not a known environment.
    fun getEnvironment(): Single<DisneyEnvironment> {
        val defaultEnvironment = DisneyEnvironment.PROD
        return preferences.observeString("environment", defaultEnvironment.name).toSingle().map { it.toEnvironment() }
            .onErrorReturn { defaultEnvironment }
    }

    fun setPackagesEnabled(data: Boolean): Completable {
        // Plain writes with no restart, unlike setEnvironment.
        return preferences.putBoolean("packages", data)
    }

    fun setPassthroughEnabled(data: Boolean): Completable {
        return preferences.putBoolean("passthrough", data)
    }

    private fun String.toEnvironment(): DisneyEnvironment {
        // Case-sensitive lookup by enum name that throws IllegalArgumentException for anything
        // else; getEnvironment depends on that exception to reach its fallback.
        return DisneyEnvironment.valueOf(this)
    }

    private fun clearSettings() {
        RestartLauncher.restartApp(application)
    }
}
