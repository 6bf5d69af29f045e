/*
 * Declares a navigator typed to PlayerArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface PlayerNavigator : Navigator2<Arguments.PlayerArguments>
