/*
 * Declares a page fragment factory that takes an EntityLayout destination and has no extra
 * members.
 */
package com.evtetec.navigation

interface EntityLayoutPageFactory : FragmentFactory<Destination.EntityLayout>
