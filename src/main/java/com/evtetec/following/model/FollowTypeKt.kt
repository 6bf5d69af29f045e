package com.evtetec.following.model

// Falls back to UNKNOWN when no type has the given string value
internal fun fromStringValue(type: String) = Follow.FollowType.entries.firstOrNull { it.stringValue == type } ?: Follow.FollowType.UNKNOWN
