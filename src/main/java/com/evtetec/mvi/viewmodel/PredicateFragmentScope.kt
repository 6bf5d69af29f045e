/*
 * Resolves an identifier to the first fragment in the manager's current list that satisfies the
 * predicate. When several fragments match, list order decides which one is used.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class PredicateFragmentScope<T>(
    fragmentManager: FragmentManager,
    private val predicate: (Fragment, T) -> Boolean
) : FragmentViewModelScope<T>(fragmentManager) {

    override fun findFragment(identifier: T): Fragment? =
        fragmentManager
            .fragments
            .firstOrNull { fragment -> predicate.invoke(fragment, identifier) }

}
