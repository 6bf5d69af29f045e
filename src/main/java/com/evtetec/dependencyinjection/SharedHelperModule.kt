/*
 * Assembles the ShareLauncher for Dagger from the activity helper, string helper, share
 * application data and the EventChainNode courier, all of which must be bound elsewhere in the
 * graph.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.StringHelper
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

@Module
class SharedHelperModule() {

    @Provides
    fun provideSharedHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        sharedApplicationData: ShareApplicationData,
        courier: EventChainNode
    ): ShareLauncher {
        return ShareLauncher(activityHelper, stringHelper, sharedApplicationData, courier)
    }
}
