/*
 * Builds activity-level helpers for Dagger; DialogHelper takes the ActivityHelper made here and a
 * StringHelper bound elsewhere in the graph.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import androidx.activity.ComponentActivity
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import dagger.Module
import dagger.Provides

@Module
class ActivityHelperModule {

    @Provides
    fun provideDialogHelper(
        activity: Activity,
        activityHelper: ActivityHelper,
        stringHelper: StringHelper
    ): DialogHelper {
        return DialogHelper(activity, activityHelper, stringHelper)
    }

    /**
     * ActivityHelper needs a ComponentActivity binding, whereas DialogHelper takes a plain
     * Activity.
     */
    @Provides
    fun provideActivityHelper(activity: ComponentActivity): ActivityHelper {
        return ActivityHelper(activity)
    }
}
