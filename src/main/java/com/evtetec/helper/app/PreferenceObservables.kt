/*
 * Exposes observePreference as the public way to get an Observable that emits a Boolean preference
 * on each change to its key, backed by a new PreferenceObservable.
 */
package com.evtetec.helper.app

import android.content.SharedPreferences
import io.reactivex.Observable

private fun createPreferenceObservable(
    preferences: SharedPreferences, key: String, defaultValue: Boolean
): Observable<Boolean> {
    return Observable.create(PreferenceObservable(preferences, key, defaultValue))
}

fun observePreference(
    preferences: SharedPreferences, key: String, defaultValue: Boolean
): Observable<Boolean> {
    return createPreferenceObservable(preferences, key, defaultValue)
}
