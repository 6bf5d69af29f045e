/*
 * Declares a navigator typed to TrailerArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface TrailerNavigator : Navigator2<Arguments.TrailerArguments>
