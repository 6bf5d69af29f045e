/*
 * Open generic base with two type parameters and no members; StringConverter fixes the second one
 * to String.
 */
package com.evtetec.persistence

internal open class BaseConverter<T, R>
