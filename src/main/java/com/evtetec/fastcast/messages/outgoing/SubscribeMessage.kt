/*
 * A topic message whose operation is always fixed to SUBSCRIBE.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation

class SubscribeMessage(
    topic: String,
    sessionId: String
) : SimpleTopicMessage(topic, sessionId, Operation.SUBSCRIBE)
