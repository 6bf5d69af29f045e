package com.evtetec.bootstrap.activity.bootstrap

import android.app.Activity
import io.reactivex.Maybe

/**
 * A source of actions over an activity.
 */
interface ActivityActionSource {
    /**
     * Each emitted value is a function to apply to an activity.
     */
    fun activityActions(): Maybe<(Activity) -> Unit>
}
