package com.evtetec.dependencyinjection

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
 * Provider names do not match their return types; the return type is what gets provided. Each call
 * creates a new instance from the Application.
 */
class ApplicationHelperModule() {

    fun provideAppStateHelper(application: Application): IntegerResourceProvider {
        return IntegerResourceProvider(application)
    }

    fun provideAppLifecycleHelper(application: Application): ResourceHelper {
        return ResourceHelper(application)
    }

    fun provideAppNavigationHelper(application: Application): AssetTextReader {
        return AssetTextReader(application)
    }

    fun provideAppResourceHelper(application: Application): ColorProvider {
        return ColorProvider(application)
    }

    fun provideAppNetworkHelper(application: Application): DrawableProvider {
        return DrawableProvider(application)
    }

    fun provideAppPermissionHelper(application: Application): NotificationPermissions {
        return NotificationPermissions(application)
    }

    /**
     * SnackBarHelper depends on StringHelper, which provideStringHelper builds from the same
     * Application.
     */
    fun provideStringHelperWrapper(stringHelper: StringHelper): SnackBarHelper {
        return SnackBarHelper(stringHelper)
    }

    fun provideStringHelper(application: Application): StringHelper {
        return StringHelper(application)
    }

    fun provideAppPreferencesHelper(application: Application): AppService {
        return AppService(application)
    }
}
