/*
 * Declares a fragment factory for screens built from the NoArgs destination.
 */
package com.evtetec.navigation

interface NoArgsFragmentFactory : FragmentFactory<Destination.NoArgs>
