/*
 * Declares a navigator typed to TourArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface TourNavigator : Navigator2<Arguments.TourArguments>
