/*
 * StringConverter over Any, listed among CoreDatabase's type converters; it declares no members.
 */
package com.evtetec.persistence

internal class ObjectConverter : StringConverter<Any>()
