/*
 * Common supertype for placeholder feed responses decoded by PlaceholderFeedResponseJsonAdapter.
 */
package com.evtetec.api.unison.component

public interface PlaceholderFeedResponse
