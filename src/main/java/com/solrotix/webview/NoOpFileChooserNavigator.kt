/*
 * A stateless singleton navigator that writes a wtf log entry whenever navigation is requested,
 * instead of opening a screen. WebViewDependencies returns it from its default file chooser
 * factory.
 */
package com.solrotix.webview

import com.evtetec.log.LogRegistry
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SettingsNavigator

/**
 * [SettingsNavigator] that only logs when asked to navigate.
 */
object NoOpFileChooserNavigator : SettingsNavigator {
    override fun navigate(arguments: Arguments.SettingsArguments) {
        LogRegistry.wtfSink.log(message = "navigate() called on NoOpFileChooserNavigator")
    }
}
