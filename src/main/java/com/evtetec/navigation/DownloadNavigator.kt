/*
 * Declares a navigator typed to DownloadArguments that adds nothing to Navigator2.
 */
package com.evtetec.navigation

interface DownloadNavigator : Navigator2<Arguments.DownloadArguments>
