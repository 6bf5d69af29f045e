package com.evtetec.fastcast.messages

/**
 * All possible types of operations that a client, or the server, can send/receive.
 */
enum class Operation(
    val code: String,
) {
    /**
     * Codes must stay unique; OperationAdapter indexes entries by code, so a duplicate replaces
     * the earlier entry.
     */
    HEARTBEAT("B"),
    CONNECT("C"),
    CHECKPOINT("H"),
    NEW_CHECKPOINT_CREATED("I"),
    REPLAY("R"),
    PUSH("P"),
    SUBSCRIBE("S"),
    UNSUBSCRIBE("U"),
    UNKNOWN("?"),
}
