/*
 * Lists the ways a player stream can start, each case carrying a lowercase text label.
 */
package com.evtetec.dtci.cuento.telx.media

enum class PlayerStartType(val type: String) {
    MANUAL("manual"),
    AUTOSTART("autostart"),
    ENDCARD_CONTINUOUS("endcard continuous"),
    LIVE_SHOW_BOUNDARY("live show boundary"),
    MANUAL_ENDCARD("manual endcard"),
    ERROR_RESTART("error restart")
}
