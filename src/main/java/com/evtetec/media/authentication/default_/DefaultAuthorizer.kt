/*
 * Authorizes any content at once, ignoring the content itself and returning a payload that names
 * only the default type, with provider, identity and user info left null.
 */
package com.evtetec.media.authentication.default_

import com.evtetec.media.authentication.authenticator.DefaultAuthenticationType
import com.evtetec.media.authentication.authorizer.Authorizer
import com.evtetec.media.authentication.authorizer.model.AuthenticatableContent
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import io.reactivex.Single

class DefaultAuthorizer : Authorizer {

    override fun authorize(content: AuthenticatableContent): Single<AuthorizationPayload> {
        return Single.just(AuthorizationPayload(authenticationType = DefaultAuthenticationType))
    }
}
