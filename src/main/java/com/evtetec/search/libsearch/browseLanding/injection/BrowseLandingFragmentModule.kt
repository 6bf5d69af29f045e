/*
 * Instance module that wraps the fragment through MviFragmentWrapper, created by
 * BrowseLandingComponentFactory for each component.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.MviFragmentWrapper
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment
import dagger.Module

@Module
class BrowseLandingFragmentModule(fragment: BrowseLandingFragment) : MviFragmentWrapper<BrowseLandingFragment>(fragment)
