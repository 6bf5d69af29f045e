package com.evtetec.abcnews.core

/**
 * Party colours of the election live-activity notifications.
 */
object ColorIds {
    val democrats = R.color.party_democrats
    val republicans = R.color.party_republicans
    val other = R.color.party_other
    val unsupported = R.color.party_unsupported
}
