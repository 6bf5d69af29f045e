/*
 * Declares a navigator typed to PaywallArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface PaywallNavigator : Navigator2<Arguments.PaywallArguments>
