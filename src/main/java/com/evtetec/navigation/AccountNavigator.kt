/*
 * Declares a navigator typed to AccountArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface AccountNavigator : Navigator2<Arguments.AccountArguments>
