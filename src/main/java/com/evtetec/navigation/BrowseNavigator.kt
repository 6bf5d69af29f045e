/*
 * Declares a navigator typed to BrowseArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface BrowseNavigator : Navigator2<Arguments.BrowseArguments>
