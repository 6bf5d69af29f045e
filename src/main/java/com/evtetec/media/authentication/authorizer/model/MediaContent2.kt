package com.evtetec.media.authentication.authorizer.model

import com.evtetec.media.authentication.authenticator.AuthenticationType

/**
 * Equality covers all six fields. List equality makes the order of authenticationTypes
 * significant.
 */
class MediaContent2(
    /**
     * A list of [AuthenticationType]s that are sufficient for authorization to content resources.
     */
    override val authenticationTypes: List<AuthenticationType>,

    /**
     *  Content identifier.
     */
    val id: String?,
    /**
     * The content title.
     */
    val title: String?,
    /**
     * The content rating.
     */
    val rating: ContentRating?,
    /**
     * The network the content airs on.
     */
    val network: String?,
    /**
     * An identifier used to locate the resource to authorize for.
     */
    val resourceId: String?
) : AuthenticatableContent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaContent2) return false

        if (authenticationTypes != other.authenticationTypes) return false
        if (id != other.id) return false
        if (title != other.title) return false
        // ContentRating has no equals, so only the same rating instance matches.
        if (rating != other.rating) return false
        if (network != other.network) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    /**
     * Uses the same fields as equals, with nulls hashing as 0, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = authenticationTypes.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    /**
     * The label reads MediaContent, not the class name.
     */
    override fun toString(): String {
        return "MediaContent(authenticationTypes=$authenticationTypes, id=$id, title=$title, rating=$rating, network=$network, resourceId=$resourceId)"
    }
}
