package com.evtetec.dtci.cuento.telx.media

/**
 * How the player reached the current stream of a binge session.
 */
enum class BingeSource {
    /** The user started it again (a replay). */
    MANUAL,

    /** A live stream crossed into the next show. */
    LIVE_SHOW_BOUNDARY
}
