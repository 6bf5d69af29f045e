/*
 * Content listing the authentication types the coordinator may use to authorize it.
 */
package com.evtetec.media.authentication.authorizer.model

import com.evtetec.media.authentication.authenticator.AuthenticationType

interface AuthenticatableContent {
    val authenticationTypes: List<AuthenticationType>
}
