package com.evtetec.telx.braze

import com.evtetec.telx.TelxEvent

/** A Braze push notification was opened. */
data class BrazeNotificationOpenedEvent(val payload: BrazeNotificationMessageData) : TelxEvent

/** A Braze push notification was received. */
data class BrazeNotificationReceivedEvent(val payload: BrazeNotificationMessageData) : TelxEvent

/** A Braze push notification was dismissed. */
data class BrazeNotificationDeletedEvent(val payload: BrazeNotificationMessageData) : TelxEvent
