package com.evtetec.extensions

import android.os.Bundle

/**
 * Extension function to get a non-null string from a Bundle.
 * Throws IllegalArgumentException if the key does not exist.
 *
 * @param name The key to search for in the Bundle
 * @return The string value associated with the key, guaranteed to be non-null
 * @throws IllegalArgumentException if the key does not exist in the Bundle
 */
fun Bundle.getRequiredString(name: String): String = requireNotNull(getString(name)) { "Missing required value for key: $name" }

/** Converts any map of fields to Bundle */
fun Map<String, Any>.toBundle(): Bundle = Bundle().apply { forEach { putString(it.key, it.value.toString()) } }

/**
 * Convert Bundle to Map<String, String>
 */
fun Bundle?.toStringMap(): Map<String, String> = this?.keySet()?.mapNotNull { key -> getString(key)?.let { key to it } }?.toMap(LinkedHashMap()) ?: emptyMap()
