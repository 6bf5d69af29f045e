/*
 * Routes side effects from the location screen. OpenSettingsEffect starts the injected location
 * settings intent, ResetQueryEffect finishes the activity, and any other effect is ignored.
 */
package com.evtetec.weather.location.routing

import android.content.Intent
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.weather.location.viewmodel.OpenSettingsEffect
import com.evtetec.weather.location.viewmodel.ResetQueryEffect

class LocationSideEffectHandler(
    private val activityHelper: ActivityHelper,
    private val locationSettingsIntent: Intent,
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) = when (sideEffect) {
        is OpenSettingsEffect -> launchLocationSettings()
        is ResetQueryEffect -> activityHelper.finish()
        else -> Unit
    }

    private fun launchLocationSettings() =
        activityHelper.startActivityIfNotFinishing(locationSettingsIntent)
}
