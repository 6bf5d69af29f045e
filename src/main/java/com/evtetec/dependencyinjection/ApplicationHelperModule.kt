/*
 * Supplies app-wide helpers for Dagger. All but one are built straight from the Application;
 * SnackBarHelper is instead composed from the StringHelper that this module also provides, so the
 * module binds a whole helper set without the graph adding anything beyond the Application.
 */
package com.evtetec.dependencyinjection

import dagger.Module
import dagger.Provides
import android.app.Application
import com.evtetec.helper.app.AppService
import com.evtetec.helper.app.AssetTextReader
import com.evtetec.helper.app.ColorProvider
import com.evtetec.helper.app.DrawableProvider
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper

/**
 * Each call creates a new instance from the Application.
 */
@Module
class ApplicationHelperModule() {

    /**
     * None of these providers has a scope annotation, and that is what gives the per-call
     * behaviour noted above; adding a scope would make Dagger cache one instance per component.
     */
    @Provides
    fun provideIntegerResourceProvider(application: Application): IntegerResourceProvider {
        return IntegerResourceProvider(application)
    }

    @Provides
    fun provideResourceHelper(application: Application): ResourceHelper {
        return ResourceHelper(application)
    }

    @Provides
    fun provideAssetTextReader(application: Application): AssetTextReader {
        return AssetTextReader(application)
    }

    @Provides
    fun provideColorProvider(application: Application): ColorProvider {
        return ColorProvider(application)
    }

    @Provides
    fun provideDrawableProvider(application: Application): DrawableProvider {
        return DrawableProvider(application)
    }

    @Provides
    fun provideNotificationPermissions(application: Application): NotificationPermissions {
        return NotificationPermissions(application)
    }

    /**
     * Dagger resolves the StringHelper parameter through provideStringHelper below, so each
     * SnackBarHelper is built around its own new StringHelper.
     */
    @Provides
    fun provideSnackBarHelper(stringHelper: StringHelper): SnackBarHelper {
        return SnackBarHelper(stringHelper)
    }

    @Provides
    fun provideStringHelper(application: Application): StringHelper {
        return StringHelper(application)
    }

    @Provides
    fun provideAppService(application: Application): AppService {
        return AppService(application)
    }
}
