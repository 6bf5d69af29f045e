package com.evtetec.libupdate.injection

/**
 * Configuration that's passed into the library module that will specify some navigational configs
 * @param defaultNavigation The default navigation to perform.
 * @param updateIcon The icon shown for the update.
 */
class UpdateNavigationConfig(val defaultNavigation: () -> Unit, val updateIcon: Int)
