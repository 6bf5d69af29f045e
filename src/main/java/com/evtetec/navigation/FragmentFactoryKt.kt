/*
 * Adds a top-level createFragment that forwards to the factory's own member.
 */
package com.evtetec.navigation

import androidx.fragment.app.Fragment

fun <T : Destination> FragmentFactory<T>.createFragment(arguments: T): Fragment =
    createFragment(arguments)
