/*
 * Reads and writes caption and default track preferences in one private SharedPreferences file,
 * and tells other instances about caption changes. Captions-enabled falls back to the system
 * captioning setting until a value is saved. Each save posts the saver's hashCode on a subject
 * shared by every instance. observeCaptionsChanges drops events carrying its own hashCode, so only
 * other instances react.
 */
package com.evtetec.media.player.tracks

import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.CaptioningManager
import com.evtetec.media.player.common.model.TrackRole
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CaptionSettings(private val context: Context) {
    /**
     * Both are lazy, so the preferences file and the system service are looked up on first use,
     * not at construction.
     */
    private val preferences by lazy { openPreferences() }
    private val captioningManager by lazy { lookupCaptioningManager() }

    val isCaptionsEnabled: Boolean
        get() = preferences.getBoolean(
            KeyCaptionsEnabled,
            captioningManager?.isEnabled ?: false
        )

    val defaultAudio: String? get() = preferences.getString(DefaultAudio, null)
    /**
     * Role sets are stored as an Int bitmask; a missing key gives 0 and so an empty set.
     */
    val defaultAudioRoles get() = preferences.getInt(DefaultAudioRoles, 0).rolesFromMask()
    val defaultSubtitle: String? get() = preferences.getString(DefaultSubtitle, null)
    val defaultSubtitleRoles get() = preferences.getInt(DefaultSubtitleRoles, 0).rolesFromMask()

    fun saveCaptionsPreference(enabled: Boolean, textLanguage: String = "") {
        if (enabled) {
            preferences.edit()
                .putBoolean(KeyCaptionsEnabled, true)
                .putString(DefaultSubtitle, textLanguage)
                .apply()
        } else {
            // Disabling removes the saved subtitle language rather than keeping it.
            preferences.edit()
                .putBoolean(KeyCaptionsEnabled, false)
                .remove(DefaultSubtitle)
                .apply()
        }
        captionsChanges.onNext(hashCode())
    }

    fun observeCaptionsChanges(): Observable<Unit> {
        return captionsChanges.filter { value: Int -> value != hashCode() }
            .map { value: Int -> Unit }
    }

    private fun openPreferences(): SharedPreferences {
        return context.getSharedPreferences(
            LanguageSharePreference,
            Context.MODE_PRIVATE
        )
    }

    private fun lookupCaptioningManager(): CaptioningManager? {
        return context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
    }

    /**
     * Each role takes the bit at its ordinal: ordinal 2 gives 1 shl 2 = 4.
     */
    private fun TrackRole.toBitmask(): Int = 1 shl this.ordinal
    /**
     * Keeps every role whose bit is set: mask 5 (binary 101) yields the roles at ordinals 0 and 2.
     */
    private fun Int.rolesFromMask() = TrackRole.values()
        .filter {
            (it.toBitmask() and this) != 0
        }
        .toSet()

    companion object {
        private const val LanguageSharePreference = "AutoLanguageSharePreferences"
        private const val DefaultAudio = "DefaultAudio"
        private const val DefaultAudioRoles = "DefaultAudioRoles"
        private const val DefaultSubtitle = "DefaultSubtitle"
        private const val DefaultSubtitleRoles = "DefaultSubtitleRoles"
        private const val KeyCaptionsEnabled = "KeyCaptionsEnabled"
        private val captionsChanges: PublishSubject<Int> = PublishSubject.create()
    }
}
