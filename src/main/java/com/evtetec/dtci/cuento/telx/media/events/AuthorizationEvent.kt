/*
 * Carries the result of an authorization check as a TelxEvent, tagged with a signpost id, with
 * value equality over all seven constructor properties. equals and hashCode read the same fields
 * in the same order, so two events built from equal values match as keys in hash-based sets and
 * maps.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

class AuthorizationEvent(
    val signpostId: String,
    val authenticationType: String,
    val authenticatedProvider: String?,
    val authenticatedIdentity: String?,
    val token: String?,
    val tokenType: String?,
    val resource: String?
) : TelxEvent {

    /**
     * Checks identity first, then rejects anything that is not an AuthorizationEvent, then
     * compares each property with ==, which counts two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationEvent) return false

        if (signpostId != other.signpostId) return false
        if (authenticationType != other.authenticationType) return false
        if (authenticatedProvider != other.authenticatedProvider) return false
        if (authenticatedIdentity != other.authenticatedIdentity) return false
        if (token != other.token) return false
        if (tokenType != other.tokenType) return false
        if (resource != other.resource) return false

        return true
    }

    /**
     * Folds the fields in declaration order as 31 * result + fieldHash, starting from signpostId,
     * and a null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = signpostId.hashCode()
        result = 31 * result + authenticationType.hashCode()
        result = 31 * result + (authenticatedProvider?.hashCode() ?: 0)
        result = 31 * result + (authenticatedIdentity?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (resource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerAuthorizationCheckedEvent(signpostId=$signpostId, authenticationType=$authenticationType, authenticatedProvider=$authenticatedProvider, authenticatedIdentity=$authenticatedIdentity, token=$token, tokenType=$tokenType, resource=$resource)"
    }
}
