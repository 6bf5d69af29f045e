package com.evtetec.media.common.utils

/**
 * The constant of [T] whose name is [name]; [default] when none has that name (or [name] is null).
 */
inline fun <reified T : Enum<T>> enumValueOrDefault(name: String?, default: T): T =
    enumValues<T>().firstOrNull { it.name == name } ?: default
