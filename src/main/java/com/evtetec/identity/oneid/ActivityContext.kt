package com.evtetec.identity.oneid

import android.app.Activity

/**
 * Provides access to the [android.app.Activity].
 */
sealed class ActivityContext(val activity: Activity) {
    /**
     * The class is sealed, so the set of subclasses is closed and a when over it can be
     * exhaustive.
     */
    class DefaultActivityContext(context: Activity) : ActivityContext(context)
}
