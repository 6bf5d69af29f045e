package com.evtetec.helper.activity

/**
 * An enum value describing what kind of share event is being sent.
 */
enum class ShareInteractionDetail(
    val value: String
) {
    /**
     * These strings are sent as the detail of ShareInteractionEvent.
     */
    ATTEMPT("share interaction attempt"),
    SUCCESS("share interaction success")
}
