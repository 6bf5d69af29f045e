/*
 * Implements DownloadNavigator by passing each navigate call to unsupportedOperation(), without
 * reading the DownloadArguments.
 */
package com.evtetec.navigation.unsupported

import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DownloadNavigator
import com.evtetec.throwable.unsupportedOperation

class UnsupportedEventHandler : DownloadNavigator {
    override fun navigate(arguments: Arguments.DownloadArguments) {
        unsupportedOperation()
    }
}
