/*
 * Declares a navigator typed to FeedbackArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface FeedbackNavigator : Navigator2<Arguments.FeedbackArguments>
