/*
 * Common supertype for the feed responses decoded by FeedResponseJsonAdapter.
 */
package com.evtetec.api.unison.component

public interface FeedResponse
