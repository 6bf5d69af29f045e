/*
 * Opens the software license screen by building its intent from the share arguments' file name and
 * activity title, then starting it from the held activity.
 */
package com.evtetec.settings.view.softwarelicense

import android.app.Activity
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Navigator2
import com.evtetec.navigation.ShareNavigator
import com.evtetec.softwarelicense.view.softwareLicenseIntent

class SoftwareLicenseNavigator(
    private val activity: Activity
) : ShareNavigator, Navigator2<Arguments.ShareArguments> {

    override fun navigate(arguments: Arguments.ShareArguments) {
        activity.startActivity(softwareLicenseIntent(activity, arguments.fileName, arguments.activityTitle))
    }
}
