/*
 * Declares a navigator typed to SeasonArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface SeasonNavigator : Navigator2<Arguments.SeasonArguments>
