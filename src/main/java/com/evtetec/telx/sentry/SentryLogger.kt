package com.evtetec.telx.sentry

import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.TrackingCategory
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * Reports every crumb it receives to Sentry as a debug breadcrumb.
 */
class SentryLogger : MviTracker {

    // This method is a little complex since it is designed to parse the toString() method of
    // a "data class" that exist inside a model.
    private fun formatCrumb(crumb: Any): String {
        // Strings are passed through as they are, and only other objects are reduced.
        if (crumb is String) {
            return crumb
        }

        val stringedObject = crumb.toString()
        val reducedString = StringBuilder()

        // Append the class name if there is no com._ domain yet.
        // If there is a domain, we just need to start building at the top of the struct
        var didAppendClassName = appendClassName(crumb, stringedObject, reducedString)

        var ignoreDepth = 0
        // Worked example: for a class Foo printing "Foo(a=1, b=[x, y])", "Foo" is prepended, the
        // text before '(' is skipped, and the list body is dropped, giving "Foo(a=1, b=[])".
        for (nextChar in stringedObject) {
            // If we are in a a parameterized state (ex test()) then we include the data inside the params
            // so do not ignore vars like `test(obj=2)`
            if ('(' == nextChar) {
                didAppendClassName = false
            }

            // Only the outermost bracket or brace pair is kept and everything inside it is
            // dropped. Parentheses do not count toward the depth.
            if (nextChar == '[' || nextChar == '{') {
                if (ignoreDepth == 0) reducedString.append(nextChar)
                ignoreDepth++
            } else if (nextChar == ']' || nextChar == '}') {
                // The guard keeps the depth from going negative, so an unmatched closer at depth 0
                // is still appended.
                if (ignoreDepth > 0) ignoreDepth--
                if (ignoreDepth == 0) reducedString.append(nextChar)
            } else if (ignoreDepth == 0 && !didAppendClassName) {
                reducedString.append(nextChar)
            }
        }

        return reducedString.toString()
    }

    private fun appendClassName(
        crumb: Any,
        stringedObject: String,
        reducedString: StringBuilder,
    ): Boolean {
        var didAppendClassName = false
        // Without the "com." prefix the simple name is prepended instead. A class with no simple
        // name appends the text "null".
        if (!stringedObject.startsWith("com.")) {
            reducedString.append(crumb::class.simpleName)
            didAppendClassName = true
        }
        return didAppendClassName
    }

    override fun track(identifier: Any, type: TrackingCategory, crumb: Any) {
        val crumbObject = Breadcrumb().apply {
            level = io.sentry.SentryLevel.DEBUG
            this.type = type.toString().lowercase()
            category = identifier.toString()
            message = formatCrumb(crumb)
        }
        Sentry.addBreadcrumb(crumbObject)
    }
}
