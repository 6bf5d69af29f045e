package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviMenuFragment

abstract class MviFragmentWrapper<T: MviMenuFragment<*>>(fragment: T) : FragmentWrapper<T>(fragment) {
    /**
     * Returns the given fragment, not the wrapped one, typed as MviMenuFragment<*>.
     */
    fun asMviFragment(fragment: T): MviMenuFragment<*> = fragment
}
