/*
 * Broadcast receiver that reacts to any action starting with MPARTICLE_SERVICE_PROVIDER_ACTIVE_.
 * It writes the privacy service's ccpaOptOut value as the ccpa_choice user attribute.
 */
package com.evtetec.abcnews.application.injection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.mparticle.MParticle

class MParticleServiceReceiver(private val privacyService: MarketingPrivacyService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action fails the == true check; if mParticle has no instance or no current user,
        // the ?. chain does nothing.
        if (intent.action?.startsWith("MPARTICLE_SERVICE_PROVIDER_ACTIVE_") == true) {
            // Copy the CCPA choice onto the current mParticle user
            MParticle.getInstance()?.Identity()?.currentUser?.setUserAttribute(
                "ccpa_choice", privacyService.ccpaOptOut
            )
        }
    }
}
