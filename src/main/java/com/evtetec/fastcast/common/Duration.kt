/*
 * Pairs an amount with its TimeUnit, passed straight to Rx timers.
 */
package com.evtetec.fastcast.common

import java.util.concurrent.TimeUnit

data class Duration(val duration: Long, val unit: TimeUnit)
