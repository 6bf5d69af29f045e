/*
 * Three environments, stored by entry name and also found by their value string.
 */
package com.evtetec.settings.data

enum class DisneyEnvironment(val value: String) {
    QA("dtciqa"),
    SB("dtcisb"),
    PROD("dtci")
}
