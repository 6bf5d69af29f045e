/*
 * Declares a navigator typed to CollectionArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface CollectionNavigator : Navigator2<Arguments.CollectionArguments>
