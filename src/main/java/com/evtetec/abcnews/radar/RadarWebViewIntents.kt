/*
 * Creates intents for RadarWebViewActivity, storing the page URL and the share URL as string
 * extras under the two keys that the activity reads back in onCreate.
 */
package com.evtetec.abcnews.radar

import android.content.Context
import android.content.Intent

/**
 * This class provides helper methods to create intents with their extras.
 */
internal object RadarWebViewIntents {
    const val ARGUMENT_RADAR_ACTIVITY_URL: String = "argument_radar_activity_url"
    const val ARGUMENT_RADAR_ACTIVITY_SHARE_URL: String = "argument_radar_activity_share_url"

    fun createIntent(context: Context, url: String, shareUrl: String) =
        Intent(context, RadarWebViewActivity::class.java).apply {
            putExtra(ARGUMENT_RADAR_ACTIVITY_URL, url)
            putExtra(ARGUMENT_RADAR_ACTIVITY_SHARE_URL, shareUrl)
        }
}
