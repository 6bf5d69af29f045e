/*
 * Supplies composable content that renders nothing: it skips its group when allowed, and otherwise
 * brackets an empty body with trace events.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable content used by the duration badge.
internal object AbcDurationBadgeLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean the inputs are unchanged, and skipping also needs the composer
        // to allow it.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    544805408,
                    changed,
                    -1,
                    "com.evtetec.cuento.compose.abcnews.components.ComposableSingletons\$AbcDurationBadgeKt.lambda-1.<anonymous> (AbcDurationBadge.kt:31)"
                )
            }
            // Closes the trace section opened above, so trace events stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
