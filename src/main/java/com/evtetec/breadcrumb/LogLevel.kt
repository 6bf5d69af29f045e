package com.evtetec.breadcrumb

/**
 * Severity levels ordered by priority, from VERBOSE at 1 up to ASSERT at 6.
 */
enum class LogLevel(val priority: Int) {
    VERBOSE(1),
    DEBUG(2),
    INFO(3),
    WARN(4),
    ERROR(5),
    ASSERT(6);
}
