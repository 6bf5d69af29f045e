/*
 * Open converter base whose target type is String; each subclass supplies only the source type.
 */
package com.evtetec.persistence

internal open class StringConverter<T> : BaseConverter<T, String>()
