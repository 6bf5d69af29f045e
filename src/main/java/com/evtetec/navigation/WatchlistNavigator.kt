/*
 * Declares a navigator typed to WatchlistArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface WatchlistNavigator : Navigator2<Arguments.WatchlistArguments>
