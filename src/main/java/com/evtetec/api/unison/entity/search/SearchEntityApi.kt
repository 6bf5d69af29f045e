/*
 * Marker interface with no members, giving search calls a type.
 */
package com.evtetec.api.unison.entity.search

interface SearchEntityApi
