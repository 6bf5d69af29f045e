/*
 * Lists three logging levels: NONE, INTERNAL and ALL.
 */
package com.evtetec.media.walkman.exoplayer.helpers

enum class LogLevel {
    NONE,
    INTERNAL,
    ALL
}
