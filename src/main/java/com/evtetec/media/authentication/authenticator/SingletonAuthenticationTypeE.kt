/*
 * Singleton authentication type, one instance, so usable directly as a map key.
 */
package com.evtetec.media.authentication.authenticator

object SingletonAuthenticationTypeE : AuthenticationType
