/*
 * Marker for authentication kinds, used as map keys and list entries.
 */
package com.evtetec.media.authentication.authenticator

interface AuthenticationType
