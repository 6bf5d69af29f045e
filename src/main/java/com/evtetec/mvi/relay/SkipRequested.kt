/*
 * A stateless singleton MviMarker for a skip request, which subscribers select by its class.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

object SkipRequested : MviMarker
