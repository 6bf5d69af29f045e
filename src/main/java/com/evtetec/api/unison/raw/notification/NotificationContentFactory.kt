/*
 * Builds a Moshi factory that decodes NotificationContent JSON into a concrete subtype chosen by
 * its "type" key, using the labels in NotificationType.value. An unrecognised label yields
 * UnsupportedNotificationContent. A missing "type" key is still rejected.
 */
@file:JvmName("NotificationContentFactory")

package com.evtetec.api.unison.raw.notification

import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerCongressional
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerPresidential
import com.evtetec.api.unison.raw.elections.liveactivity.KeyRacesLiveActivity
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Example: {"type":"key_races", ...} decodes as KeyRacesLiveActivity.
 */
fun create(): PolymorphicJsonAdapterFactory<NotificationContent> = PolymorphicJsonAdapterFactory
    .of(
        NotificationContent::class.java,
        "type"
    )
    .withSubtype(
        BalanceOfPowerPresidential::class.java,
        NotificationType.BOP_PRESIDENTIAL.value
    )
    .withSubtype(
        BalanceOfPowerCongressional::class.java,
        NotificationType.BOP_CONGRESS.value
    )
    .withSubtype(
        KeyRacesLiveActivity::class.java,
        NotificationType.KEY_RACES.value
    )
    .withDefaultValue(UnsupportedNotificationContent)
