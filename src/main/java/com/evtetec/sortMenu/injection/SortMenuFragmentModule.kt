/*
 * Wraps a SortMenuFragment in FragmentWrapper so the component can receive it.
 */
package com.evtetec.sortMenu.injection

import com.evtetec.dependencyinjection.FragmentWrapper
import com.evtetec.sortMenu.SortMenuFragment

class SortMenuFragmentModule(fragment: SortMenuFragment) : FragmentWrapper<SortMenuFragment>(fragment)
