/*
 * Sealed interface with no members; implementors must share its module and package.
 */
package com.evtetec.widget.styleabletext

sealed interface StylingMarker
