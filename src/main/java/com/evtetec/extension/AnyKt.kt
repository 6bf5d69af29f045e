package com.evtetec.extension

import kotlin.reflect.KClass

/**
 * Like `let {}` but for instance checks. Example:
 *
 * someObject.letIfInstance(String::class.java) {
 *     // Do something with it
 * }
 *
 * @param clazz     java Class<*> instance
 * @param block     Block invoked with casted instance
 * @return          Same as `let {}`
 */
fun <T, R, U> T.letIfInstance(clazz: Class<R>, block: (R) -> U): U? {
    // Block is skipped whenever the cast gives null.
    return castOrNull(clazz)?.let(block)
}

/**
 * @see letIfInstance()
 */
fun <T, R: Any, U> T.letIfKClassInstance(clazz: KClass<R>, block: (R) -> U): U? {
    return letIfInstance(clazz.java, block)
}

/**
 * Null receivers and non-instances give null; isInstance is false for null, so cast never throws
 * here.
 */
fun <T, R> T.castOrNull(clazz: Class<R>): R? {
    return if (clazz.isInstance(this)) clazz.cast(this) else null
}

/**
 * @see castOrNull()
 */
fun <T, R: Any> T.castOrNullKClass(clazz: KClass<R>): R? {
    return castOrNull(clazz.java)
}
