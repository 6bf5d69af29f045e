/*
 * Declares navigate, the one method of a navigator typed by its Arguments.
 */
package com.evtetec.navigation

interface Navigator2<T : Arguments> {
    fun navigate(arguments: T)
}
