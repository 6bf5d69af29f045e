package com.evtetec.telx.mparticle

/** A signed-out user, identified to mParticle by the id given (the swid) as its Other identity. */
data class LoginIdentity(val id: String) : MParticleBase()

/** A user identified to mParticle only by an Other identity. */
data class OtherIdentity(val id: String) : MParticleBase()

fun MParticleApi.loginWithDefaults(
    identity: LoggedInIdentity,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) = login(identity, onSuccess, onFailure)

fun MParticleApi.logoutWithDefaults(
    identity: LoginIdentity,
    onFailure: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) = logout(identity, onSuccess, onFailure)
