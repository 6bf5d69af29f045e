/*
 * Declares a navigator typed to ReminderArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface ReminderNavigator : Navigator2<Arguments.ReminderArguments>
