/*
 * Marker interface with no members, giving library series calls a type.
 */
package com.evtetec.api.unison.entity.library

interface LibrarySeriesEntityApi
