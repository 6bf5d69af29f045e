package com.evtetec.pinwheel.visibilityevents

/**
 * Interface for generating visibility events.
 */
interface VisibilityEventsGenerator
