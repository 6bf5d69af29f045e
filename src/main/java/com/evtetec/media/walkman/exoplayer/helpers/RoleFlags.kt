/*
 * Converts a set of TrackRole values to and from Media3's integer role-flag bitmask, one
 * C.ROLE_FLAG constant per role.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import androidx.media3.common.C
import com.evtetec.media.player.common.model.TrackRole

/**
 * Maps each role to its flag and ORs them together, starting from 0. An empty set gives 0, and
 * {MAIN, COMMENTARY} gives ROLE_FLAG_MAIN or ROLE_FLAG_COMMENTARY. The when has no else branch, so
 * adding a TrackRole value breaks compilation here until it is mapped.
 */
fun Set<TrackRole>.toBitmask(): Int =
    map {
        when (it) {
            TrackRole.MAIN -> C.ROLE_FLAG_MAIN
            TrackRole.ALTERNATE -> C.ROLE_FLAG_ALTERNATE
            TrackRole.SUPPLEMENTARY -> C.ROLE_FLAG_SUPPLEMENTARY
            TrackRole.COMMENTARY -> C.ROLE_FLAG_COMMENTARY
            TrackRole.DUB -> C.ROLE_FLAG_DUB
            TrackRole.EMERGENCY -> C.ROLE_FLAG_EMERGENCY
            TrackRole.CAPTION -> C.ROLE_FLAG_CAPTION
            TrackRole.SUBTITLE -> C.ROLE_FLAG_SUBTITLE
            TrackRole.SIGN -> C.ROLE_FLAG_SIGN
            TrackRole.DESCRIBES_VIDEO -> C.ROLE_FLAG_DESCRIBES_VIDEO
            TrackRole.DESCRIBES_MUSIC_AND_SOUND -> C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND
            TrackRole.ENHANCED_DIALOG_INTELLIGIBILITY -> C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY
            TrackRole.TRANSCRIBES_DIALOG -> C.ROLE_FLAG_TRANSCRIBES_DIALOG
            TrackRole.EASY_TO_READ -> C.ROLE_FLAG_EASY_TO_READ
            TrackRole.TRICK_PLAY -> C.ROLE_FLAG_TRICK_PLAY
        }
    }.fold(0) { n, i -> n or i }

/**
 * Tests each known flag against the receiver and adds the matching role. A value of 0 gives an
 * empty set, and bits with no listed flag are ignored. Because the Media3 role flags are distinct
 * bits, converting a set to a mask and back returns the same set, but only for roles listed both
 * here and above.
 */
fun Int.fromBitmask(): Set<TrackRole> = buildSet<TrackRole> {
    // this@fromBitmask is the mask being decoded, while the plain receiver is the flag under test.
    fun Int.isEnabled(): Boolean = (this@fromBitmask and this) != 0
    fun Int.maybeAdd(role: TrackRole) {
        if (isEnabled()) {
            add(role)
        }
    }
    C.ROLE_FLAG_MAIN.maybeAdd(TrackRole.MAIN)
    C.ROLE_FLAG_ALTERNATE.maybeAdd(TrackRole.ALTERNATE)
    C.ROLE_FLAG_SUPPLEMENTARY.maybeAdd(TrackRole.SUPPLEMENTARY)
    C.ROLE_FLAG_COMMENTARY.maybeAdd(TrackRole.COMMENTARY)
    C.ROLE_FLAG_DUB.maybeAdd(TrackRole.DUB)
    C.ROLE_FLAG_EMERGENCY.maybeAdd(TrackRole.EMERGENCY)
    C.ROLE_FLAG_CAPTION.maybeAdd(TrackRole.CAPTION)
    C.ROLE_FLAG_SUBTITLE.maybeAdd(TrackRole.SUBTITLE)
    C.ROLE_FLAG_SIGN.maybeAdd(TrackRole.SIGN)
    C.ROLE_FLAG_DESCRIBES_VIDEO.maybeAdd(TrackRole.DESCRIBES_VIDEO)
    C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND.maybeAdd(TrackRole.DESCRIBES_MUSIC_AND_SOUND)
    C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY.maybeAdd(TrackRole.ENHANCED_DIALOG_INTELLIGIBILITY)
    C.ROLE_FLAG_TRANSCRIBES_DIALOG.maybeAdd(TrackRole.TRANSCRIBES_DIALOG)
    C.ROLE_FLAG_EASY_TO_READ.maybeAdd(TrackRole.EASY_TO_READ)
    C.ROLE_FLAG_TRICK_PLAY.maybeAdd(TrackRole.TRICK_PLAY)
}
