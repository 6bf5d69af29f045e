/*
 * Supplies the cast framework's configuration. The notification and the expanded controller both
 * open ExtendedPlayerActivity, images are chosen by CastImageSelector, and sessions target the
 * receiver application ID set below.
 */
package com.evtetec.abcnews.chromecast

import android.content.Context
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // Only the notification's target activity is set; everything else keeps the builder
        // defaults.
        val buttonAction = NotificationOptions.Builder()
            .setTargetActivityClassName(ExtendedPlayerActivity::class.java.name)
            .build()
        // Despite its name, this holds the media options, which wrap the notification options
        // above.
        val notificationOptions = CastMediaOptions.Builder()
            .setExpandedControllerActivityClassName(ExtendedPlayerActivity::class.java.name)
            .setNotificationOptions(buttonAction)
            .setImagePicker(CastImageSelector())
            .build()
        return CastOptions.Builder()
            .setCastMediaOptions(notificationOptions)
            .setReceiverApplicationId("YOUR_RECEIVER_APP_ID")
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Returning null registers no session providers besides the framework's own.
        return null
    }
}
