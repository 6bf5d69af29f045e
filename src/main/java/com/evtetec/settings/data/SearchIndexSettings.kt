/*
 * Keeps one debug flag under the search_index key in a separate preference file and restarts the
 * application after each write completes.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.helper.app.RestartLauncher
import io.reactivex.Completable

class SearchIndexSettings (private val application: Application){

    companion object {
        private const val SEARCH_INDEX_KEY = "search_index"
    }

    private val preferences = PreferenceStore(application, "sharedPreferenceDebugSettings")

    // Stores the debug flag and restarts the app once it has been saved.
    fun setSearchIndex(value: Boolean): Completable {
        return preferences.putBoolean(SEARCH_INDEX_KEY, value, true)
            .doOnComplete {
                // Completable is lazy, so nothing is saved or restarted until the caller
                // subscribes, and an error from the write skips the restart.
                clearIndex()
            }
    }

    private fun clearIndex() {
        RestartLauncher.restartApp(application)
    }

}
