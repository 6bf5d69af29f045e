/*
 * Pairs a Styling with the character range it covers: startIndex plus length.
 */
package com.evtetec.widget.styleabletext

data class StylingInfo(val styling: Styling, val startIndex: Int, val length: Int)
