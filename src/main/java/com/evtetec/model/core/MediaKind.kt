/*
 * Closed hierarchy of media kinds: video and photo under Media2, live under Broadcast, plus
 * Unknown. Each object's toString returns a short display name.
 */
package com.evtetec.model.core

sealed class MediaKind {
    sealed class Media2 : MediaKind() {
        data object VideoMedia : Media2() {
            override fun toString() = "Video"
        }

        data object PhotoMedia : Media2() {
            override fun toString() = "Photo"
        }
    }

    sealed class Broadcast : MediaKind() {
        data object Live : Broadcast() {
            override fun toString() = "Live"
        }
    }

    data object Unknown : MediaKind() {
        override fun toString() = "Unknown"
    }
}
