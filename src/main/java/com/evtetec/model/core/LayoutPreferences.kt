package com.evtetec.model.core

/**
 * The preference whose value is the given one, or null when none matches.
 */
fun LayoutPreference.Companion.from(value: String?): LayoutPreference? =
    LayoutPreference.values().firstOrNull { it.value == value }
