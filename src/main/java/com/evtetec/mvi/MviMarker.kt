package com.evtetec.mvi

/**
 * A generic marker interfaces to siphon collections and objects
 */
interface MviMarker
