/*
 * Declares a navigator typed to ProfilePickerArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ProfilePickerNavigator : Navigator2<Arguments.ProfilePickerArguments>
