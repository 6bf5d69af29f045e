/*
 * Login identity whose swid and email fill the request's customer id and email.
 */
package com.evtetec.telx.mparticle

data class LoggedIn(val swid: String, val email: String) : MParticleBase()
