package com.evtetec.mvi.relay

/**
 * The relay of system events (back press, activity results, ...): the name some screens give to
 * [EventBus].
 */
typealias SystemEventRelay = EventBus
