/*
 * Declares a navigator typed to HomeArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface HomeNavigator : Navigator2<Arguments.HomeArguments>
