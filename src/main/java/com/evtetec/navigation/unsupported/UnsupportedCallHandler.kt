/*
 * Implements ReminderNavigator with navigate declared to return Nothing, so the call to
 * unsupportedOperation() never returns normally to the caller.
 */
package com.evtetec.navigation.unsupported

import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ReminderNavigator
import com.evtetec.throwable.unsupportedOperation

class UnsupportedCallHandler : ReminderNavigator {
    override fun navigate(arguments: Arguments.ReminderArguments): Nothing {
        unsupportedOperation()
    }
}
