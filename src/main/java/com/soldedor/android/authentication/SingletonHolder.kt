/*
 * Lazily creates one instance from a two-argument constructor, using double-checked locking on a
 * volatile field; later arguments are ignored.
 */
package com.soldedor.android.authentication

open class SingletonHolder<T, A, B>(private val constructor: (A, B) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(a: A, b: B): T {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = constructor(a, b)
                }
            }
        }
        return instance!!
    }
}
