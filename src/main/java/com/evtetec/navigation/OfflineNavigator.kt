/*
 * Declares a navigator typed to OfflineArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface OfflineNavigator : Navigator2<Arguments.OfflineArguments>
