/*
 * Moshi model of a One ID user profile. Only swid is required, and every other property has a
 * default, which the generated adapter relies on when keys are absent.
 */
package com.evtetec.identity.oneid

import com.evtetec.identity.core.IdentityProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneIdProfile(
    val swid: String,
    override val isLoggedIn: Boolean = false,
    val email: String = "",
    val token: String = "",
    val entitlements: List<OneIdEntitlement> = emptyList(),
    /** The user's name, if known. */
    val userName: String? = null,
    /** Whether the user is from the United States. */
    val fromUnitedStates: Boolean = false,
    val marketingItems: List<OneIdMarketing> = emptyList()
) : IdentityProfile {

    /**
     * Shows only isLoggedIn, token and entitlements, so swid, email, userName, fromUnitedStates
     * and marketingItems stay out of the output.
     */
    override fun toString(): String = "${OneIdProfile::class.java.simpleName}(" +
            "isLoggedIn=$isLoggedIn, " +
            "token=$token, " +
            "entitlements=$entitlements" +
            ")"
}
