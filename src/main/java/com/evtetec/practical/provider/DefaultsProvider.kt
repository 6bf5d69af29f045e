/*
 * Generic interface that supplies a default value of type T on request.
 */
package com.evtetec.practical.provider

import androidx.compose.runtime.Stable

@Stable
interface DefaultsProvider<T> {

    fun getDefaults(): T

}
