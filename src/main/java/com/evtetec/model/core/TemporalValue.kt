/*
 * Marker interface adding no members beyond those of ContextProvider.
 */
package com.evtetec.model.core

interface TemporalValue : ContextProvider
