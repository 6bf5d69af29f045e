/*
 * Declares a navigator typed to DetailArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface DetailNavigator : Navigator2<Arguments.DetailArguments>
