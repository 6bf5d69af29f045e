/*
 * Declares a navigator typed to ProfileArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ProfileNavigator : Navigator2<Arguments.ProfileArguments>
