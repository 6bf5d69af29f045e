/*
 * Implements SportNavigator by passing each navigate call to unsupportedOperation(), without
 * reading the SportArguments.
 */
package com.evtetec.navigation.unsupported

import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SportNavigator
import com.evtetec.throwable.unsupportedOperation

class UnsupportedStateHandler : SportNavigator {
    override fun navigate(arguments: Arguments.SportArguments) {
        unsupportedOperation()
    }
}
