package com.evtetec.libdeeplink.execution

import android.net.Uri
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Navigator2

/**
 * Navigator Factory consists of a Navigator implementation
 * used to navigate through the application, and a method
 * for resolving a DeepLink [Uri] into [Arguments]
 */
abstract class NavigatorFactory<A: Arguments, in N: Navigator2<A>>(
    private val navigator: N
) {

    /** Create a navigator action from a deep link */
    fun createNavigateAction(deepLink: Uri): (() -> Unit)? {
        // Matching runs now. Navigation runs only when the returned lambda is invoked. The result
        // is null when the link doesn't match.
        return matchDeepLink(deepLink)
            ?.let { arguments ->
                {
                    // Captures the matched arguments, so repeated calls navigate with the same
                    // values.
                    navigator.navigate(arguments)
                }
            }
    }

    /** Resolve the [Uri] into typed [Arguments] expected by [navigator] */
    abstract fun matchDeepLink(deepLink: Uri): A?
}
