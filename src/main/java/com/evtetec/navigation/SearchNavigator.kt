/*
 * Declares a navigator typed to SearchArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface SearchNavigator : Navigator2<Arguments.SearchArguments>
