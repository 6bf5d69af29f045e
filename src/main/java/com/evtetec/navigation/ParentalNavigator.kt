/*
 * Declares a navigator typed to ParentalArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ParentalNavigator : Navigator2<Arguments.ParentalArguments>
