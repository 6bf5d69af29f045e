/*
 * TabEvent is the sealed base type for events sent by TabClickRelay.
 */
package com.evtetec.search.libsearch

sealed class TabEvent
