/*
 * Callbacks for one authorization: each attempt start, the successful payload, and errors.
 */
package com.evtetec.media.authentication.analytics

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.common.analytics.ErrorListener

interface AuthorizationTracker : ErrorListener {
    fun recordStart()
    fun recordPayload(payload: AuthorizationPayload)
}
