package com.evtetec.abcnews.legacy

import android.content.SharedPreferences
import com.evtetec.abcnews.R
import com.evtetec.helper.app.StringHelper

/**
 * Reads the anonymous device id that an earlier install of the app kept in its preferences.
 */
class LegacyPreferences(
    private val sharedPreferences: SharedPreferences,
    private val stringHelper: StringHelper
) {

    /**
     * The stored id, or null when the earlier install left none.
     */
    val storedValue: String?
        get() = sharedPreferences.getString(stringHelper.getString(R.string.legacy_device_id_key), null)
}
