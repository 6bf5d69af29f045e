/*
 * Suspending shortcut that forwards its arguments to OneID.initialize, passing null in that call's
 * second parameter.
 */
package com.evtetec.id.android

import android.content.Context

internal suspend fun initializeOneId(
    config: Config,
    delegate: OneIDListener?,
    context: Context?,
    refreshToken: String?,
    stateCallback: OneIDStateCallback?
) {
    OneID.initialize(config, null, delegate, context, refreshToken, stateCallback)
}
