/*
 * Marker type for the results that intent processors emit.
 */
package com.evtetec.mvi

interface MviResult
