/*
 * Marker interface for objects that receive adapted events.
 */
package com.evtetec.telx

interface TelxReceiver
