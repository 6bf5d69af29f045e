package com.evtetec.telx.braze.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.telx.braze.NotificationHandler

/**
 * What [com.evtetec.telx.braze.BrazeNotificationReceiver] needs: the courier that its push events
 * are dispatched to, and the handler that sees each push intent first.
 */
interface BrazeReceiverDependencies {
    val courier: EventChainNode
    val notificationHandler: NotificationHandler
}
