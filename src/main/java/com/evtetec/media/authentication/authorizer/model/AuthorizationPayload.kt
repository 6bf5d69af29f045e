/*
 * Result of a successful authorization: the type, provider and identity used, plus user info, each
 * optional and null by default.
 */
package com.evtetec.media.authentication.authorizer.model

import com.evtetec.media.authentication.authenticator.AuthenticatedProvider
import com.evtetec.media.authentication.authenticator.AuthenticationType

class AuthorizationPayload(
    /**
     * Authentication type used in authorization
     */
    val authenticationType: AuthenticationType? = null,
    val authenticatedProvider: AuthenticatedProvider? = null,
    /**
     * Identity used in authentication.
     */
    val authenticatedIdentity: String? = null,
    /**
     * A map of user-specific information used in authorization.
     */
    val userInfo: Map<Any, Any>? = null
) {

    /**
     * Two payloads are equal when all four fields match by ==; providers have no equals, so they
     * must be the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationPayload) return false

        if (authenticationType != other.authenticationType) return false
        if (authenticatedProvider != other.authenticatedProvider) return false
        if (authenticatedIdentity != other.authenticatedIdentity) return false
        if (userInfo != other.userInfo) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable value yields 0 for null, so an all-null payload hashes to 0;
     * fields combine with multiplier 31 in equals' order.
     */
    override fun hashCode(): Int {
        var result = authenticationType.hashCode()
        result = 31 * result + authenticatedProvider.hashCode()
        result = 31 * result + authenticatedIdentity.hashCode()
        result = 31 * result + userInfo.hashCode()
        return result
    }

    /**
     * Lists all four fields, with null printed as "null".
     */
    override fun toString(): String {
        return "AuthorizationPayload(authenticationType=$authenticationType, " +
                "authenticatedProvider=$authenticatedProvider, authenticatedIdentity=$authenticatedIdentity, " +
                "userInfo=$userInfo)"
    }
}
