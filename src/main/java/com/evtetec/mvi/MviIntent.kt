/*
 * Marker type for intents that views emit and stores process.
 */
package com.evtetec.mvi

interface MviIntent
