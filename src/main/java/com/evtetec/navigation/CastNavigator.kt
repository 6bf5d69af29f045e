/*
 * Declares a navigator typed to CastArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface CastNavigator : Navigator2<Arguments.CastArguments>
