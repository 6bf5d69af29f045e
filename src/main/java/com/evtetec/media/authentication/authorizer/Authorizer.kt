/*
 * Authorizes content asynchronously; an error in the returned Single makes the coordinator try
 * further types.
 */
package com.evtetec.media.authentication.authorizer

import com.evtetec.media.authentication.authorizer.model.AuthenticatableContent
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import io.reactivex.Single

interface Authorizer {
    fun authorize(content: AuthenticatableContent): Single<AuthorizationPayload>
}
