/*
 * Turns a raw push notification into the app's notification payload, choosing the live-activity
 * card builder by the runtime type of its content.
 */
package com.evtetec.abcnews.unison.api

import com.evtetec.abcnews.braze.NotificationData as NotificationPayload
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerCongressional
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerPresidential
import com.evtetec.api.unison.raw.elections.liveactivity.KeyRacesLiveActivity
import com.evtetec.api.unison.raw.notification.NotificationData
import com.evtetec.extension.isTrue

/**
 * The raw NotificationData is mapped onto the braze type imported as NotificationPayload. Images
 * come from content?.images, so a null content gives an empty list rather than null.
 */
fun NotificationData.toNotificationModel() =
    NotificationPayload(
        id = id,
        endActivity = endActivity.isTrue(),
        deeplink = deeplink,
        images = content?.images.toElectionImages(),
        content = when (val notificationContent = content) {
            is BalanceOfPowerCongressional -> {
                // Content of any type other than the three matched here, or null content, falls to
                // the else branch and leaves content null. The id, deeplink and images are still
                // filled in.
                notificationContent.toCongressLiveActivity()
            }
            is BalanceOfPowerPresidential -> {
                notificationContent.toPresidentLiveActivity()
            }
            is KeyRacesLiveActivity -> {
                notificationContent.toKeyRacesLiveActivity()
            }
            else -> null
        }
    )
