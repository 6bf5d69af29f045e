/*
 * Declares a navigator typed to GenreArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface GenreNavigator : Navigator2<Arguments.GenreArguments>
