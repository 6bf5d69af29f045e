/*
 * Marks whether something applies to a single section or the whole feed.
 */
package com.evtetec.componentfeed.viewmodel

enum class FeedScope {
    SECTION, FEED
}
