/*
 * Pairs a SharedPreferences instance with one key; data class equality compares both.
 */
package com.evtetec.entityselection.data

import android.content.SharedPreferences

data class ApplicationPreference(
    val sharedPreferences: SharedPreferences,
    val key: String
)
