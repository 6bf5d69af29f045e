/*
 * Exposes overflow-menu switches from a dedicated preference file as boolean streams, each
 * defaulting to false.
 */
package com.evtetec.issueviewer.repository

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import io.reactivex.Observable

class OverflowMenuPreferences(application: Application) {
    private val preferences = PreferenceStore(application, "sharedPreferenceOverflowMenu")

    fun observeFullPageEnabled(optionId: Int): Observable<Boolean> {
        // The key is per option, e.g. optionId 3 reads "fullPage3".
        return preferences.observeBoolean("fullPage" + optionId, false)
    }

    fun observeSmartPanelEnabled(): Observable<Boolean> {
        return preferences.observeBoolean("smartPanel", false)
    }
}
