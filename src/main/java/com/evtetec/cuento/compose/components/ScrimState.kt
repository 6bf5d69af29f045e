/*
 * Two states: the scrim is either on or off.
 */
package com.evtetec.cuento.compose.components

enum class ScrimState {
    SCRIM_ON,
    SCRIM_OFF
}
