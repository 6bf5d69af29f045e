/*
 * Declares a navigator typed to MovieArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface MovieNavigator : Navigator2<Arguments.MovieArguments>
