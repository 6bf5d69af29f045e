/*
 * Marks error events that are fatal.
 */
package com.evtetec.telx

interface FatalErrorEvent : ErrorEvent
