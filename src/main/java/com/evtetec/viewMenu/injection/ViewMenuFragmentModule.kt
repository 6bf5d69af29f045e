package com.evtetec.viewMenu.injection

import com.evtetec.dependencyinjection.FragmentWrapper
import com.evtetec.viewMenu.ViewMenuFragment
import dagger.Module

/**
 *  Module that provides the [ViewMenuFragment] to the component.
 */
@Module
class ViewMenuFragmentModule(fragment: ViewMenuFragment) : FragmentWrapper<ViewMenuFragment>(fragment)
