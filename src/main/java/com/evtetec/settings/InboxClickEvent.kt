package com.evtetec.settings

import com.evtetec.mvi.MviMarker

/**
 * The user tapped the inbox item of a settings page's toolbar.
 */
object InboxClickEvent : MviMarker
