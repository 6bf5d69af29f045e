/*
 * Declares a navigator typed to SportArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface SportNavigator : Navigator2<Arguments.SportArguments>
