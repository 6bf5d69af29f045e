/*
 * Declares a navigator typed to GuideArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface GuideNavigator : Navigator2<Arguments.GuideArguments>
