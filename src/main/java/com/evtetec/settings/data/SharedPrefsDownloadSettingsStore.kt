/*
 * Keeps download policies in their own preference store, writing each policy's enum name and
 * reading the mobile-data policy back as a DownloadPolicy.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import io.reactivex.Completable
import io.reactivex.Single

private const val KEY_MOBILE_DATA_DOWNLOAD_SETTING = "mobileDataDownloadSettings"
private const val KEY_MAGAZINE_DOWNLOAD_SETTING = "magazineDownloadSettings"

class SharedPrefsDownloadSettingsStore(application: Application) : DownloadSettingsStore {

    private val preferences = PreferenceStore(application, "sharedPreferenceDownloadSettings")

    override fun saveMagazinePolicy(data: DownloadPolicy): Completable {
        // Stores data.name, for example "ALWAYS_ASK", not data.value, so the read side must use
        // valueOf rather than fromValue.
        return preferences.putString(KEY_MAGAZINE_DOWNLOAD_SETTING, data.name)
    }

    override fun saveMobileDataPolicy(data: DownloadPolicy): Completable {
        return preferences.putString(KEY_MOBILE_DATA_DOWNLOAD_SETTING, data.name)
    }

    override fun observeMobileDataPolicy(): Single<DownloadPolicy> {
        // A missing key yields the "NO_DATA" default; a stored name that valueOf cannot match
        // throws, and onErrorReturn turns that error, or any other, into NO_DATA.
        return preferences.observeString(KEY_MOBILE_DATA_DOWNLOAD_SETTING, DownloadPolicy.NO_DATA.name)
            .toSingle()
            .map { DownloadPolicy.valueOf(it) }
            .onErrorReturn { DownloadPolicy.NO_DATA }
    }
}
