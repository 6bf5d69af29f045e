package com.evtetec.componentfeed.view

import androidx.fragment.app.DialogFragment
import com.evtetec.model.core.Destination
import java.util.concurrent.TimeUnit

/**
 * 10 minutes is 600,000 ms.
 */
val timeoutMillis = TimeUnit.MINUTES.toMillis(10)

/**
 * The qualified class name prefixes the key, giving
 * com.evtetec.componentfeed.view.ComponentFeedFragment.savedState.
 */
val savedStateKey = "${ComponentFeedFragment::class.qualifiedName}.savedState"

val pageSizeOptions = listOf(30, 60, 90, 100)

/**
 * Dismisses the [DialogFragment] if visible.
 */
fun DialogFragment.dismissIfVisible() {
    // Skips dismissing a dialog that is not shown.
    if (isVisible) {
        dismiss()
    }
}

/**
 * Returns true if a [Destination.Feed] has a non-blank URL or is the [Destination.Empty2] type.
 */
fun Destination.isDataSourceAvailable() = when (this) {
    is Destination.Feed -> url.isNotBlank()
    is Destination.Empty2 -> true
}
