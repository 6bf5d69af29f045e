/*
 * Launches an activity from a fragment, using an intent built by intentProvider. When the
 * arguments implement RequestCodeProvider, it starts for a result with their requestCode, which is
 * delivered back to that fragment.
 */
package com.evtetec.navigation

import android.content.Intent
import androidx.fragment.app.Fragment

abstract class FragmentNavigator<T : Arguments>(
    private val fragment: Fragment,
    private val intentProvider: (T) -> Intent
) : Navigator2<T> {

    override fun navigate(arguments: T) {
        if (arguments is RequestCodeProvider) {
            fragment.startActivityForResult(
                intentProvider.invoke(arguments),
                arguments.requestCode
            )
        } else {
            fragment.startActivity(intentProvider.invoke(arguments))
        }
    }

}
