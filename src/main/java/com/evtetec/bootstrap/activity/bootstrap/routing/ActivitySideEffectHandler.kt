/*
 * Handles StartActivity side effects by running their navigation function on the held activity and
 * then finishing through ActivityHelper; any other side effect is ignored.
 */
package com.evtetec.bootstrap.activity.bootstrap.routing

import android.app.Activity
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapSideEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler

internal class ActivitySideEffectHandler(
    private val activity: Activity,
    private val activityHelper: ActivityHelper
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        if (sideEffect is BootstrapSideEffect.StartActivity) {
            sideEffect.activityNavigation(activity)
            // Finishing comes after navigation, so the function runs while the activity is still
            // alive.
            activityHelper.finish()
        }
    }
}
