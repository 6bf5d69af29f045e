package com.evtetec.log

/**
 * Marker interface implemented by [LogDispatcher].
 */
interface LogMarker
