/*
 * Access levels, each with a Byte priority that differs from declaration order.
 */
package com.evtetec.model.core

enum class AccessLevel(val priority: Byte) {
    METERED(2),
    REQUIRES_ENTITLEMENTS(3),
    REQUIRES_LOGIN(4),
    UNGATED(1)
}
