/*
 * Declares a navigator typed to ShareArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ShareNavigator : Navigator2<Arguments.ShareArguments>
