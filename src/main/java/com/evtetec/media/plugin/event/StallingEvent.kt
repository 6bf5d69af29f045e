/*
 * Marks the start or end of a stall reported through onStall.
 */
package com.evtetec.media.plugin.event

enum class StallingEvent {
    STARTED,
    ENDED,
}
