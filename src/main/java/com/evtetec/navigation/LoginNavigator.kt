/*
 * Declares a navigator typed to LoginArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface LoginNavigator : Navigator2<Arguments.LoginArguments>
