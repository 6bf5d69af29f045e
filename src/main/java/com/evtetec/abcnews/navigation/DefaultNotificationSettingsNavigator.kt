/*
 * Builds the intent that opens the system notification settings for this app and hands it to
 * ActivityNavigator, so the class can serve as a ChannelNavigator.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ChannelNavigator

/**
 * Default navigator to the notification settings.
 */
@StabilityInferred(parameters = 1)
class DefaultNotificationSettingsNavigator(activity: Activity) :
    ActivityNavigator<Arguments.ChannelArguments>(
        activity,
        {
            /**
             * The package extra tells the Settings app which app's notification page to show,
             * taken from the activity given to the constructor.
             */
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        }
    ),
    ChannelNavigator
