/*
 * Bridges Google IMA ad callbacks to an optional VideoAdInteractionListener, serving as both error
 * and event listener. Every event is logged, but only LOADED, STARTED and CONTENT_RESUME_REQUESTED
 * are forwarded. STARTED turns the IMA Ad into an AdTrackingItem. With a null listener, each
 * callback only logs.
 */
package com.soldedor.android.ads

import android.util.Log
import com.soldedor.android.views.videoPlayer.videoAds.VideoAdInteractionListener
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

private const val TAG = "VIDEO2:ADS"

/**
 * Implementation of AdEventListener to listen to Google IMA ad events.
 *
 * @param adInteractionListener listener that responds to ad events
 */
class GoogleAdEvents(private val adInteractionListener: VideoAdInteractionListener?) : AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    override fun onAdEvent(adEvent: AdEvent) {
        Log.d(TAG, "AdEvent " + adEvent.type)
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> adInteractionListener?.onAdRequestStart()
            // The event's ad can be null, and then onAdStart receives null instead of a tracking
            // item.
            AdEvent.AdEventType.STARTED -> adInteractionListener?.onAdStart(adEvent.ad?.toTrackingItem())
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> adInteractionListener?.onResumeContent()
            else -> {}
        }
    }


    /**
     * Only the id and duration are copied, so timePosition and playheadTime keep their zero
     * defaults.
     */
    private fun Ad.toTrackingItem(): AdTrackingItem {
        return AdTrackingItem(
                customId = adId,
                totalDuration = duration,
                isGoogleAd = true
        )
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        Log.d(TAG, "Error " + adErrorEvent.error.message)
        adInteractionListener?.onAdError()
    }
}
