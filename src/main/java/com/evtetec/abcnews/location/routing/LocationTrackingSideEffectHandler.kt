/*
 * Performs the screen's side effects: the permission request effect calls PermissionHelper, the
 * close effect finishes the activity, and any other effect is ignored.
 */
package com.evtetec.abcnews.location.routing

import com.evtetec.abcnews.location.viewmodel.CloseEffect
import com.evtetec.abcnews.location.viewmodel.RequestLocationPermissionEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler

class LocationTrackingSideEffectHandler(
    private val activityHelper: ActivityHelper,
    private val permissionsHelper: PermissionHelper,
) : SideEffectHandler {

    /**
     * The else branch returns Unit, so effects of other types are dropped without error.
     */
    override fun consume(sideEffect: SideEffect) = when (sideEffect) {
        is RequestLocationPermissionEffect -> permissionsHelper.requestAudioPermission(0)
        is CloseEffect -> activityHelper.finish()
        else -> Unit
    }
}
