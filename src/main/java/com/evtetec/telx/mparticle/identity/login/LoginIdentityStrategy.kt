package com.evtetec.telx.mparticle.identity.login

import com.evtetec.telx.mparticle.MParticleBase
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.identity.MParticleUser

sealed class LoginIdentityStrategy {

    /**
     * Approach for whether or not to carry forward the previous identity's [MParticle.IdentityType.Other]
     * identity type into the new identity request.
     *
     * @param identityRequestBuilder The [IdentityApiRequest.Builder] to use as the base to apply the next identity to.
     * @param nextIdentity The next [MParticleBase] to apply to the request.
     * @return An [IdentityApiRequest.Builder] that has the next identity applied
     */
    internal abstract fun applyIdentity(
        identityRequestBuilder: IdentityApiRequest.Builder,
        currentUser: MParticleUser?,
        nextIdentity: MParticleBase
    ): IdentityApiRequest.Builder

    /**
     * Copies the current user's Other identity into the request only if a current user exists, it
     * has no CustomerId, and it has an Other value.
     */
    internal object OtherIdentityStrategy : LoginIdentityStrategy() {

        override fun applyIdentity(
            identityRequestBuilder: IdentityApiRequest.Builder,
            currentUser: MParticleUser?,
            nextIdentity: MParticleBase
        ): IdentityApiRequest.Builder {
            val userIdentities = currentUser?.userIdentities
            val otherIdentity = userIdentities?.get(MParticle.IdentityType.Other)

            // Example: a user with Other "abc" and no CustomerId gives userIdentity(Other, "abc").
            // Add a CustomerId and the builder comes back unchanged.
            return if (currentUser == null || // no existing user
                (userIdentities?.containsKey(MParticle.IdentityType.CustomerId) == true) || // existing customer id
                otherIdentity == null // no other identity to apply
            ) {
                identityRequestBuilder
            } else {
                identityRequestBuilder.userIdentity(MParticle.IdentityType.Other, otherIdentity)
            }
        }
    }
}
