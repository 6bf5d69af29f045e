/*
 * Events raised by bound items. A card tap carries the tapped item's data.
 */
package com.evtetec.pinwheel.data

sealed class Event {
    data class CardTappedEvent<out T>(val data: T) : Event()
}
