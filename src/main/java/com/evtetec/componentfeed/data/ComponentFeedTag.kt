/*
 * Interface with no members, serving only as a common supertype.
 */
package com.evtetec.componentfeed.data

interface ComponentFeedTag
