package com.evtetec.filterMenu.injection

import com.evtetec.dependencyinjection.FragmentWrapper
import com.evtetec.filterMenu.FilterMenuFragment
import dagger.Module

/**
 * Object wrapper for the FilterMenuFragment.
 */
@Module
class FilterMenuFragmentModule(fragment: FilterMenuFragment) : FragmentWrapper<FilterMenuFragment>(fragment)
