/*
 * Declares a fragment factory that takes a ComponentFeed destination and has no members of its
 * own.
 */
package com.evtetec.navigation

interface ComponentFeedFragmentFactory : FragmentFactory<Destination.ComponentFeed>
