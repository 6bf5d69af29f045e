/*
 * Declares a fragment factory that takes a ViewMenu destination and its view options.
 */
package com.evtetec.navigation

interface ViewMenuFragmentFactory : FragmentFactory<Destination.ViewMenu>
