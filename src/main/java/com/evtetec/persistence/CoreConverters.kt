/*
 * Internal class named in CoreDatabase's TypeConverters annotation; it declares no conversion
 * methods.
 */
package com.evtetec.persistence

internal class CoreConverters
