/*
 * Bridges SharedPreferences change callbacks into an RxJava Observable for one Boolean key.
 * subscribe stores the emitter and registers the inner listener. Each change to the watched key
 * reads the current value, with the default as fallback, and pushes it through tryNext. Cancelling
 * the subscription unregisters the listener, and so does a change that arrives after the emitter
 * is disposed. Only one emitter is held at a time, so a later subscribe replaces the earlier one.
 */
package com.evtetec.helper.app

import android.content.SharedPreferences
import com.evtetec.extension.rx.tryNext
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PreferenceObservable(
    private val preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) : ObservableOnSubscribe<Boolean> {

    /**
     * The current subscriber's emitter; null before any subscribe and after cancellation.
     */
    private var emitter: ObservableEmitter<Boolean>? = null
    private val changeListener: SharedPreferences.OnSharedPreferenceChangeListener = PreferenceChangeListener(
        preferences,
        key,
        defaultValue
    )
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = changeListener

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        this.emitter = emitter
        listener = changeListener
        // The field instance is registered, not a fresh object. This keeps the listener reachable,
        // since SharedPreferences holds listeners only weakly.
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
        // The identity check stops a superseded subscription's cancel from clearing a newer
        // emitter. In that case the listener also stays registered.
        emitter.setCancellable {
            if (this.emitter === emitter) {
                this.emitter = null
                preferences.unregisterOnSharedPreferenceChangeListener(changeListener)
            }
        }
    }

    private inner class PreferenceChangeListener(
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: Boolean
    ) : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
        ) {
            emitter?.let {
                // The listener is also removed on a change if a disposed emitter is still stored
                if (true == it.isDisposed) {
                    emitter = null
                    listener = null
                    preferences.unregisterOnSharedPreferenceChangeListener(this)
                    return
                }
                // Changes to other keys are ignored. So is a null key, which newer platforms send
                // when the file is cleared, so a clear emits nothing.
                if (key != this.key) {
                    return
                }
                // The value is read from the constructor's preferences, not from the callback
                // argument.
                emitter?.tryNext(preferences.getBoolean(key, defaultValue))
            }
        }
    }
}
