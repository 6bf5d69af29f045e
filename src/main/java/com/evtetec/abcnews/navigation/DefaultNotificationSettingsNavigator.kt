package com.evtetec.abcnews.navigation

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.h0
import com.evtetec.navigation.k

/**
 * Default navigator to the notification settings.
 */
@StabilityInferred(parameters = 1)
class DefaultNotificationSettingsNavigator(activity: Activity) :
    k<ActivityArguments.q>(
        activity,
        {
            /**
             * Opens the system notification settings for this app; EXTRA_APP_PACKAGE names which
             * app's settings screen to show.
             */
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        }
    ),
    h0
