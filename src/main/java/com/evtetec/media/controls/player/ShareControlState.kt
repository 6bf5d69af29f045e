/*
 * Whether the share control is shown; PlayerControlConfiguration defaults it to HIDE.
 */
package com.evtetec.media.controls.player

enum class ShareControlState {
    SHOW,
    HIDE
}
