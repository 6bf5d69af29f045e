/*
 * Gives three live states for a card: NONE, LIVE and LIVE_ON_THUMBNAIL.
 */
package com.evtetec.prism.card

enum class LiveStatus {
    NONE,
    LIVE,
    LIVE_ON_THUMBNAIL
}
