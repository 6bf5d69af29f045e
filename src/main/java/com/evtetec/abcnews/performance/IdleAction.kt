package com.evtetec.abcnews.performance

import com.evtetec.telx.TelxEvent

/**
 * Ends launch tracking: once the receiver sees it, every later launch event is ignored.
 */
object IdleAction : TelxEvent
