/*
 * Declares a fragment factory that takes a SortMenu destination and its sort options.
 */
package com.evtetec.navigation

interface SortMenuFragmentFactory : FragmentFactory<Destination.SortMenu>
