/*
 * Declares a navigator typed to WebArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface WebNavigator : Navigator2<Arguments.WebArguments>
