package com.evtetec.telx.mparticle

/**
 * Sealed, so the exhaustive when in buildIdentityRequest must gain a branch for each new subtype.
 */
sealed class MParticleBase
