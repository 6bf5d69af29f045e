/*
 * A topic message whose operation is always fixed to UNSUBSCRIBE.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation

class UnsubscribeMessage(
    topic: String,
    sessionId: String
) : SimpleTopicMessage(topic, sessionId, Operation.UNSUBSCRIBE)
