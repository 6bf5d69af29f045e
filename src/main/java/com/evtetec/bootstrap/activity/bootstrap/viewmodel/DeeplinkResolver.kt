/*
 * Maps a deeplink Uri to a Maybe that either emits an action to run or completes empty.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.net.Uri

interface DeeplinkResolver {
    fun resolveDeeplink(deeplink: Uri): io.reactivex.Maybe<() -> Unit>
}
