/*
 * Declares a fragment factory that takes an EntityLayout destination and has no extra members.
 */
package com.evtetec.navigation

interface EntityLayoutFragmentFactory : FragmentFactory<Destination.EntityLayout>
