package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.MviFragmentWrapper
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment

/**
 * Wraps the fragment so the component builder can take it as a module.
 */
class BrowseLandingFragmentModule(fragment: BrowseLandingFragment) : MviFragmentWrapper<BrowseLandingFragment>(fragment)
