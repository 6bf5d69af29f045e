package com.evtetec.courier

/**
 * The name the application, its telemetry module and some screens use for the courier chain's
 * dispatching node, [EventChainNode].
 */
typealias Courier = EventChainNode
