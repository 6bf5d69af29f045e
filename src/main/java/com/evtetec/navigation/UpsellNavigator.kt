/*
 * Declares a navigator typed to UpsellArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface UpsellNavigator : Navigator2<Arguments.UpsellArguments>
