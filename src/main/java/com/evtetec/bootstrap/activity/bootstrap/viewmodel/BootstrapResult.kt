/*
 * Results of BootstrapActor. BootstrapProcessComplete holds the function that navigates from a
 * given Activity.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.mvi.MviResult

sealed class BootstrapResult : MviResult {

    object StartedResult : BootstrapResult()
    object IdleResult : BootstrapResult()
    data class BootstrapProcessComplete(val navigationFunction: (Activity) -> Unit) : BootstrapResult()
}
