/*
 * Callbacks for the stages of a video ad: request, start, empty, error and return to content.
 */
package com.soldedor.android.views.videoPlayer.videoAds

import com.soldedor.android.ads.AdTrackingItem

interface VideoAdInteractionListener {

    fun onAdStart(adItem: AdTrackingItem?)

    fun onResumeContent()

    fun onAdError()

    fun onAdRequestStart()

    fun onAdRequestEmpty()
}
