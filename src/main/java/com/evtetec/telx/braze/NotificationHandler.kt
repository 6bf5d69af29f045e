/*
 * Called by the Braze receiver with each recognized intent, before its event is dispatched.
 */
package com.evtetec.telx.braze

import android.content.Intent

interface NotificationHandler {
    fun handleIntent(intent: Intent)
}
