/*
 * Download policies, each paired with the string value used for lookup.
 */
package com.evtetec.settings.data

enum class DownloadPolicy(val value: String) {
    NO_DATA(""),
    ALWAYS_ALLOW("alwaysAllow"),
    ASK_IF_OVER_SIZE("askIfOverSize"),
    ALWAYS_ASK("alwaysAsk"),
    RECOMMENDED("recommended"),
    DIGITAL_ONLY("digitalOnly"),
    PRINT_ONLY("printOnly");

    companion object {
        fun fromValue(name: String): DownloadPolicy {
            // Matches on value, not on the enum name; an unmatched string such as "sometimesAsk"
            // falls back to NO_DATA.
            return values().find { it.value == name } ?: NO_DATA
        }
    }
}
