/*
 * Declares a factory that builds a Fragment from a typed Destination.
 */
package com.evtetec.navigation

import androidx.fragment.app.Fragment

interface FragmentFactory<T : Destination> {
    fun createFragment(arguments: T): Fragment
}
