/*
 * Singleton type the coordinator registers with the default authorizer at construction.
 */
package com.evtetec.media.authentication.authenticator

object DefaultAuthenticationType : AuthenticationType
