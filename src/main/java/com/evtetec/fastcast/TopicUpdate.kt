package com.evtetec.fastcast

import com.evtetec.fastcast.common.Topic

/**
 * Emitted when an update to a topic based on the topic's [TopicUpdate.Payload.PayloadType]
 */
public data class TopicUpdate(
    public val id: Long,
    public val topic: Topic,
    public val payload: Payload
) {
    public data class Payload(
        public val type: PayloadType,
        public val data: String
    ) {
        /**
         * Only the four operations mapped in toPayloadType reach a TopicUpdate. Control operations
         * never do.
         */
        public enum class PayloadType {
            CHECKPOINT,
            NEW_CHECKPOINT_CREATED,
            REPLAY,
            PUSH
        }
    }
}
