/*
 * Declares a fragment factory that takes a FilterMenu destination and its filter list.
 */
package com.evtetec.navigation

interface FilterMenuFragmentFactory : FragmentFactory<Destination.FilterMenu>
