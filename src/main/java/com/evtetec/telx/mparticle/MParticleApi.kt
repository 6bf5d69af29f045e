/*
 * Declares the operations for logging an mParticle user in and out and setting or updating their
 * attributes, plus event categories mapped onto mParticle event types.
 */
package com.evtetec.telx.mparticle

import com.mparticle.MParticle

interface MParticleApi {
    /**
     * Each constant wraps its MParticle.EventType in an internal property, so code outside this
     * module cannot read it.
     */
    enum class EventCategory(internal val mParticleEquivalent: MParticle.EventType) {
        NAVIGATION(MParticle.EventType.Navigation),
        OTHER(MParticle.EventType.Other)
    }

    fun login(
        identity: LoggedInIdentity,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    )

    fun updateUserAttribute(key: String, expectedValue: Any?, newValue: Any)

    fun logout(
        identity: LoginIdentity,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    )

    fun setUserAttribute(key: String, value: Any)
}
