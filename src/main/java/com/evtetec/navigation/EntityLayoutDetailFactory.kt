/*
 * Declares a detail fragment factory that takes an EntityLayout destination and has no extra
 * members.
 */
package com.evtetec.navigation

interface EntityLayoutDetailFactory : FragmentFactory<Destination.EntityLayout>
