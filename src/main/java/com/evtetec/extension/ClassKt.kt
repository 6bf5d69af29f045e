package com.evtetec.extension

import kotlin.reflect.KClass

/**
 * Extension function that takes a Class and strips the package name
 * from the `name`.
 *
 * @return                  The name without the package information.
 */
fun <T> Class<T>.nameWithoutPackage(): String = name.substring(this.`package`.name.length.takeIf { it != 0 }?.plus(1) ?: 0)

/**
 * Extension function that takes a KClass and strips the package name
 * from the KClass `name`.
 *
 * @return                  The name without the package information.
 * @see nameWithoutPackage
 */
fun <T: Any> KClass<T>.kClassNameWithoutPackage(): String = this.java.nameWithoutPackage()
