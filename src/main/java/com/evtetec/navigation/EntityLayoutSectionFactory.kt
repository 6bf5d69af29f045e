/*
 * Declares a section fragment factory that takes an EntityLayout destination and has no extra
 * members.
 */
package com.evtetec.navigation

interface EntityLayoutSectionFactory : FragmentFactory<Destination.EntityLayout>
