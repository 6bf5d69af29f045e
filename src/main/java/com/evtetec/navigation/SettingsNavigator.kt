/*
 * Declares a navigator typed to SettingsArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface SettingsNavigator : Navigator2<Arguments.SettingsArguments>
