/*
 * Declares a navigator typed to ShowArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ShowNavigator : Navigator2<Arguments.ShowArguments>
