package com.evtetec.media.common.analytics

import java.util.UUID

/**
 * Random UUID which fits the standard UUID format
 */
fun randomUuid(): String = UUID.randomUUID().toString()
