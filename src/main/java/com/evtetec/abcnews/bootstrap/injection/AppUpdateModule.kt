package com.evtetec.abcnews.bootstrap.injection

import android.app.Activity
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory
import com.evtetec.abcnews.bootstrap.AppUpdateActionProvider
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import dagger.Module
import dagger.Provides

/**
 * Module providing an Application Update source
 */
@Module
class AppUpdateModule {
    /**
     * Application Update provider instance
     *
     * @param activity application activity
     * @param telemetrySubcomponent dagger subcomponent providing the courier
     * @param subcomponent dagger subcomponent providing a repository object
     * @param appGoogleUpdateManagerFactory creates an [AppUpdateManager]
     */
    @Provides
    fun provideAppUpdateAction(
        activity: Activity,
        telemetrySubcomponent: AppSubcomponent,
        subcomponent: ServiceSubcomponent,
        appGoogleUpdateManagerFactory: AppGoogleUpdateManagerFactory
    ): ActivityActionSource =
        AppUpdateActionProvider(
            activity.applicationContext,
            telemetrySubcomponent.courier,
            subcomponent.updateRepository(),
            appGoogleUpdateManagerFactory
        )
}
