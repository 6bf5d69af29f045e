package com.evtetec.telx.mparticle

/**
 * The logged-in identity (swid and email) under the name the mParticle API and its callers use;
 * [LoggedIn] holds it.
 */
typealias LoggedInIdentity = LoggedIn
