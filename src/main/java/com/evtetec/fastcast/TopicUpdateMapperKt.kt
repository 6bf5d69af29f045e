/*
 * Converts a server message into a TopicUpdate for the requested topic, returning null when the
 * topic differs, the payload is null, or the operation carries no data.
 */
package com.evtetec.fastcast

import com.evtetec.fastcast.common.Topic
import com.evtetec.fastcast.messages.Operation
import com.evtetec.fastcast.messages.incoming.ServerMessage

internal fun ServerMessage.toTopicUpdate(
    topic: String
): TopicUpdate? {

    // payloadType stays null unless the topic matches, the payload is non-null and the operation
    // maps.
    val payloadType = payload.takeIf { this.topic == topic }
        ?.let { operation.toPayloadType() }

    return if (payloadType != null && payload != null) {
        TopicUpdate(
            id = messageId ?: Long.MIN_VALUE,
            topic = Topic(topic),
            payload = TopicUpdate.Payload(payloadType, payload)
        )
    }
    else {
        null
    }
}

private fun Operation.toPayloadType(): TopicUpdate.Payload.PayloadType? {
    // The when has no else branch, so it must list every Operation value, and control operations
    // yield null.
    return when (this) {
        Operation.CHECKPOINT -> TopicUpdate.Payload.PayloadType.CHECKPOINT
        Operation.NEW_CHECKPOINT_CREATED -> TopicUpdate.Payload.PayloadType.NEW_CHECKPOINT_CREATED
        Operation.REPLAY -> TopicUpdate.Payload.PayloadType.REPLAY
        Operation.PUSH -> TopicUpdate.Payload.PayloadType.PUSH
        Operation.CONNECT, Operation.HEARTBEAT, Operation.SUBSCRIBE, Operation.UNSUBSCRIBE, Operation.UNKNOWN -> null
    }
}
