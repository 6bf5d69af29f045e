/*
 * Connection kinds, each paired with its display label.
 */
package com.evtetec.mparticle.kits.media

enum class ConnectionType(val type: String) {
    MOBILE("Mobile"),
    WIFI("WiFi")
}
