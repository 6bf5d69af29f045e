/*
 * Carries an activity result's request code, its result code and an optional Intent as a single
 * MviMarker event.
 */
package com.evtetec.mvi.relay

import android.content.Intent
import com.evtetec.mvi.MviMarker

data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
) : MviMarker
