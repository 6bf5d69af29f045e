/*
 * Declares an empty interface in the card feed package, with no members.
 */
package com.evtetec.api.unison.raw.componentfeed

interface CardFeedApi
