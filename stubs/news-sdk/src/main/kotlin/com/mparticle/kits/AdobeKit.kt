/*
 * Stand-in for mParticle's Adobe kit (com.mparticle.kits.AdobeKit, "android-adobe-kit"), which no
 * registry serves here: the kit base that the app's Adobe media kit extends, with its media trackers
 * by media session id. It starts no Adobe SDK.
 */
package com.mparticle.kits

import android.content.Context
import com.adobe.marketing.mobile.MediaTracker

open class AdobeKit : KitIntegration() {
    protected val mediaTrackers: MutableMap<String, MediaTracker> = mutableMapOf()

    override fun getName(): String = "Adobe"

    override fun onKitCreate(settings: Map<String, String>?, context: Context): List<ReportingMessage> = emptyList()

    override fun setOptOut(optOut: Boolean): List<ReportingMessage> = emptyList()
}
