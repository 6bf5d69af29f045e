/*
 * Enumerates the four modes a section can be shown in.
 */
package com.evtetec.navigation

enum class SectionDisplayMode {
    FULL, COMPACT, TITLE_ONLY,
    OFFLINE
}
