/*
 * Declares a navigator typed to EpisodeArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface EpisodeNavigator : Navigator2<Arguments.EpisodeArguments>
