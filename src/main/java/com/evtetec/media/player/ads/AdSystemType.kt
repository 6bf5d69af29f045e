/*
 * Lists client-side and server-side ad systems, each with a readable name.
 */
package com.evtetec.media.player.ads

enum class AdSystemType(val typeName: String) {
    CLIENT_SIDE("Client Side"),
    SERVER_SIDE("Server Side")
}
