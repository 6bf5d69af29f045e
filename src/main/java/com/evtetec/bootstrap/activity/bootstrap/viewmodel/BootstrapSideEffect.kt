/*
 * Single side effect, asking ActivitySideEffectHandler to navigate from the activity and then
 * finish.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.mvi.SideEffect

sealed class BootstrapSideEffect : SideEffect {

    data class StartActivity(val activityNavigation: (Activity) -> Unit) : BootstrapSideEffect()
}
