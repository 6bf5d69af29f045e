/*
 * Builds the permission helper for Dagger from the activity and three helpers that the graph
 * supplies from other modules.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.helper.app.StringHelper
import dagger.Module
import dagger.Provides

@Module
class CompositeHelperModule() {

    /**
     * Dagger binds by return type, so this method is what injects PermissionHelper, whatever its
     * name.
     */
    @Provides
    fun provideCompositeHelper(
        activity: AppCompatActivity,
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        dialogHelper: DialogHelper
    ): PermissionHelper {
        return PermissionHelper(
            activity,
            activityHelper,
            stringHelper,
            dialogHelper
        )
    }
}
