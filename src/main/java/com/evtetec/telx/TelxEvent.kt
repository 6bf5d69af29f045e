/*
 * Marker interface for every event type in Telx.
 */
package com.evtetec.telx

interface TelxEvent
