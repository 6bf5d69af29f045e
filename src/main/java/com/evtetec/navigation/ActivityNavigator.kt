/*
 * Launches an activity from an intent built by intentProvider. Arguments implementing
 * RequestCodeProvider start it for a result with their requestCode; all other arguments start it
 * plainly.
 */
package com.evtetec.navigation

import android.app.Activity
import android.content.Intent

abstract class ActivityNavigator<T : Arguments>(
    private val activity: Activity,
    private val intentProvider: (T) -> Intent
) : Navigator2<T> {

    override fun navigate(arguments: T) {
        if (arguments is RequestCodeProvider) {
            activity.startActivityForResult(
                intentProvider.invoke(arguments),
                arguments.requestCode
            )
        } else {
            activity.startActivity(intentProvider.invoke(arguments))
        }
    }

}
