/*
 * WARNING includes both severities, while FAILURE includes only FAILURE.
 */
package com.evtetec.media.common.error

enum class Severity {
    WARNING, FAILURE;

    fun includes(other: Severity): Boolean = !(this == FAILURE && other == WARNING)
}
