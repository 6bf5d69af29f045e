package com.evtetec.telx.braze.injection

/**
 * The Braze telemetry component that the application provides to the push receiver.
 */
interface TelxBrazeComponent : BrazeReceiverDependencies
