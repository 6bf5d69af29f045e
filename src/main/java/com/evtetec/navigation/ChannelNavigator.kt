/*
 * Declares a navigator typed to ChannelArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ChannelNavigator : Navigator2<Arguments.ChannelArguments>
