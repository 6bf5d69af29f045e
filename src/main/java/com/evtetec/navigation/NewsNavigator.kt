/*
 * Declares a navigator typed to NewsArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface NewsNavigator : Navigator2<Arguments.NewsArguments>
