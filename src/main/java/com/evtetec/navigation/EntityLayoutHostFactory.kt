/*
 * Declares a host fragment factory that takes an EntityLayout destination and has no extra
 * members.
 */
package com.evtetec.navigation

interface EntityLayoutHostFactory : FragmentFactory<Destination.EntityLayout>
