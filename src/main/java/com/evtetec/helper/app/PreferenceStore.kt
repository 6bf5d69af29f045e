/*
 * Wraps one private SharedPreferences file, named at construction, in RxJava types. Reads and
 * writes run only when the returned Completable, Maybe, Single or Observable is subscribed. Each
 * public call delegates to a private companion function that takes the store as its first
 * argument. The commit flag chooses between commit, a synchronous disk write, and apply, an
 * in-memory change persisted in the background.
 */
package com.evtetec.helper.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class PreferenceStore(application: Application, sharedPreferencesName: String) {

    /**
     * MODE_PRIVATE restricts the file to this app.
     */
    private val preferences: SharedPreferences = application.getSharedPreferences(
        sharedPreferencesName,
        Context.MODE_PRIVATE
    )

    /**
     * Removes every key in this file when subscribed.
     */
    fun clear(commit: Boolean): Completable {
        return Completable.fromCallable { clearPreferences(this, commit) }
    }

    /**
     * If the key is absent, a non-null default is emitted. With a null default, the Maybe
     * completes empty instead of emitting.
     */
    fun observeString(key: String, defaultValue: String?): Maybe<String> {
        return Maybe.create { subscribeString(this, key, defaultValue, it) }
    }

    /**
     * Emits the current value first, then one value per later change to the key. The starting
     * value is read when observeBoolean is called, not when it is subscribed.
     */
    fun observeBoolean(key: String, defaultValue: Boolean): Observable<Boolean> {
        return observePreference(preferences, key, defaultValue)
            .startWith(preferences.getBoolean(key, defaultValue))
    }

    /**
     * A one-shot read taken at subscribe time, with no updates afterwards.
     */
    fun observeBooleanSingle(key: String, defaultValue: Boolean): Single<Boolean> {
        return Single.create { subscribeBoolean(this, key, defaultValue, it) }
    }

    /**
     * Passing a null value to putString removes the key, as SharedPreferences.Editor treats it
     * that way.
     */
    fun putString(key: String, value: String?, commit: Boolean = false): Completable {
        return Completable.fromCallable { putStringAsync(this, commit, key, value) }
    }

    fun putBoolean(key: String, value: Boolean, commit: Boolean = false): Completable {
        return Completable.fromCallable { putBooleanAsync(this, commit, key, value) }
    }

    companion object {

        private fun clearPreferences(store: PreferenceStore, commit: Boolean) {
            val editor = store.preferences.edit()
            editor.clear()
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }

        private fun subscribeString(
            store: PreferenceStore,
            key: String,
            defaultValue: String?,
            emitter: MaybeEmitter<String>
        ) {
            // If the key holds a value of another type, getString throws, and Maybe.create
            // delivers that as an error.
            val value = store.preferences.getString(key, defaultValue)
            if (value == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(value)
            }
        }

        private fun subscribeBoolean(
            store: PreferenceStore,
            key: String,
            defaultValue: Boolean,
            emitter: SingleEmitter<Boolean>
        ) {
            // A key holding a non-Boolean value throws here, and Single.create delivers that as an
            // error.
            emitter.onSuccess(store.preferences.getBoolean(key, defaultValue))
        }

        private fun putStringAsync(
            store: PreferenceStore,
            commit: Boolean,
            key: String,
            value: String?
        ) {
            val editor = store.preferences.edit()
            editor.putString(key, value)
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }

        private fun putBooleanAsync(
            store: PreferenceStore,
            commit: Boolean,
            key: String,
            value: Boolean
        ) {
            val editor = store.preferences.edit()
            editor.putBoolean(key, value)
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        }
    }
}
