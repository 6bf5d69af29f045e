/*
 * Three labels for what prompted a program change.
 */
package com.evtetec.media.player.creation.programchangemonitor

internal enum class ProgramChangeTrigger {
    ASSET_INFO,
    SCHEDULE,
    NONE
}
