/*
 * Pairs each notification kind with the label its JSON "type" carries.
 */
package com.evtetec.api.unison.raw.notification

enum class NotificationType (val value: String) {
    KEY_RACES("key_races"),
    BOP_PRESIDENTIAL("presidential_bop"),
    BOP_CONGRESS("congress_bop")
}
