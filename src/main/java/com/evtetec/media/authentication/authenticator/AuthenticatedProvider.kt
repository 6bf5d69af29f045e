/*
 * Stateless provider marker; lacking equals, instances compare by identity in payloads.
 */
package com.evtetec.media.authentication.authenticator

class AuthenticatedProvider()
