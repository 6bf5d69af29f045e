/*
 * Carries the courier and notification handler that the Braze push receiver needs, as a
 * TelxBrazeComponent.
 */
package com.evtetec.telx.braze.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.telx.braze.NotificationHandler

data class BrazeDependencies(
    override val courier: EventChainNode,
    override val notificationHandler: NotificationHandler
) : TelxBrazeComponent
