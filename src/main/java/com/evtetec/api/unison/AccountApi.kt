/*
 * Declares no endpoints; an empty interface in the API package.
 */
package com.evtetec.api.unison

interface AccountApi
