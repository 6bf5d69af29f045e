/*
 * Availability check that always reports available, as its flag is fixed true.
 */
package com.evtetec.media.authentication.default_

import com.evtetec.media.authentication.authenticator.AuthenticatorCheck

class EnabledAuthenticatorCheck : AuthenticatorCheck {

    private val enabled: Boolean = true

    override fun isAvailable(): Boolean {
        return enabled
    }
}
