/*
 * Supplies the pieces needed to construct a VideoPlayerView. Resources come from the activity and
 * feed the device config, the prism config and the view helpers. Those helpers and the two configs
 * then go into createPlayerView, along with a NetworkStatus built from the Application and the
 * other collaborators passed in. Nothing is cached here: every function builds a new object per
 * call, except provideResources, which returns the activity's own Resources.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.NetworkStatus
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ColorProvider
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.courier.EventChainNode
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import com.evtetec.media.controls.ControlsProvider
import com.evtetec.media.video.VideoAttrIds
import com.evtetec.media.video.VideoDimenIds
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.view.VideoPlayerView

class VideoPlayerModule2 {

    /**
     * Only isSettingsEnabled is taken from the player configuration. The reporter named
     * VIEW_EXCEPTION_REPORTER is not handed over directly. Instead the view gets a one-argument
     * lambda that sends each throwable through reportException.
     */
    fun createPlayerView(
        viewHelpers: VideoPlayerViewHelpers,
        videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
        videoPlayerPrismConfig: VideoPlayerPrismConfig,
        connectivityService: NetworkStatus,
        courier: EventChainNode,
        videoPlayerConfiguration: VideoPlayerConfiguration,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        fragmentManager: FragmentManager,
        extraControlsBuilder: ControlsProvider
    ): VideoPlayerView {
        return VideoPlayerView(
            viewHelpers,
            videoPlayerDeviceConfig,
            videoPlayerPrismConfig,
            connectivityService,
            courier,
            videoPlayerConfiguration.isSettingsEnabled,
            fragmentManager,
            extraControlsBuilder,
            savedStateRegistry,
            reportException = { ex -> reportException(exceptionHandler, ex) }
        )
    }

    /**
     * Supplies the fully qualified VideoPlayerView class name as the first argument, so every
     * report coming from the view carries that tag.
     */
    private fun reportException(exceptionHandler: (String, Throwable) -> Unit, ex: Throwable){
        exceptionHandler(VideoPlayerView::class.java.name, ex)
    }

    fun createConnectivityService(
        application: Application
    ) : NetworkStatus {
        return NetworkStatus(application)
    }

    fun provideResources(
        activity: Activity
    ) : Resources {
        return activity.resources
    }

    fun createDeviceConfig(
        resources: Resources,
        activityHelper: ActivityHelper
    ): VideoPlayerDeviceConfig {
        // Orientation is read from activityHelper when the config is created. The config therefore
        // holds ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT as of that moment, and it does not
        // follow later rotations.
        return VideoPlayerDeviceConfig(
                resources.getBoolean(VideoDimenIds.videoSpacingId),
                if (activityHelper.isLandscape()) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
        )
    }

    fun createPrismConfig(
        resources: Resources
    ): VideoPlayerPrismConfig {
        // The second argument is always false. Only the first value varies, and it is read as an
        // integer resource.
        return VideoPlayerPrismConfig(
            resources.getInteger(VideoAttrIds.videoAttrStartId),
            false
        )
    }



    fun createViewHelpers(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        colorHelper: ColorProvider,
        snackBarHelper: SnackBarHelper,
        resources: Resources
    ): VideoPlayerViewHelpers {
        return VideoPlayerViewHelpers(
            activityHelper = activityHelper,
            stringHelper = stringHelper,
            colorHelper = colorHelper,
            snackBarHelper = snackBarHelper,
            resources = resources
        )
    }
}
