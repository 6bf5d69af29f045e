/*
 * Extends the fragment wrapper so the bound fragment can also be injected as MviMenuFragment<*>.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviMenuFragment
import dagger.Module
import dagger.Provides

@Module
abstract class MviFragmentWrapper<T: MviMenuFragment<*>>(fragment: T) : FragmentWrapper<T>(fragment) {
    @Provides
    fun asMviFragment(fragment: T): MviMenuFragment<*> = fragment
}
