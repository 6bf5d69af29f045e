/*
 * Implements ShowNavigator by passing each navigate call to unsupportedOperation(), without
 * reading the ShowArguments.
 */
package com.evtetec.navigation.unsupported

import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ShowNavigator
import com.evtetec.throwable.unsupportedOperation

class UnsupportedActionHandler : ShowNavigator {
    override fun navigate(arguments: Arguments.ShowArguments) {
        unsupportedOperation()
    }
}
