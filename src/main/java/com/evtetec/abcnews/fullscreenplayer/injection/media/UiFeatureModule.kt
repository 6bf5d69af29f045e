/*
 * Contributes the feature view models of the full screen player to a multibound
 * Set<ViewModelLifecycle>, which MediaViewModelModule injects as the features of the player view
 * model. Each @IntoSet method adds one element. Some take no arguments; the others draw on the
 * cast subcomponent, the analytics tracker, the application resources, the save or metadata
 * services, or the accessibility monitor. The accessibility manager and monitor providers are not
 * set members; they chain so that the visibility feature gets a monitor over the system
 * accessibility service.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.abcnews.media.composeplayer.SystemEventViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.analytics.InteractionAnalyticsViewModel
import com.evtetec.media.ui.feature.chromecast.CastControlViewModel
import com.evtetec.media.ui.feature.controls.experience.ClosedCaptionsControlViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteFeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.controls.transport.TransportViewModel
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor
import com.evtetec.media.ui.feature.core.visibility.ControlsVisibilityViewModel
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewModel
import com.evtetec.media.ui.feature.error.ErrorFeatureViewModel
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.metadata.MetadataRepositoryViewModel
import com.evtetec.media.ui.feature.navigation.NavigationViewModel
import com.evtetec.media.ui.feature.overflowmenu.OverflowControlViewModel
import com.evtetec.media.ui.feature.save.SaveViewModel
import com.evtetec.media.ui.feature.save.SaveViewState
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.media.video.VideoAttrIds
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged

@Module
internal class UiFeatureModule {
    @Provides
    fun getAccessibilityManager(application: Application): AccessibilityManager {
        return application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    @Provides
    fun provideAccessibilityService(accessibilityManager: AccessibilityManager): AccessibilityMonitor {
        return AccessibilityMonitor(accessibilityManager)
    }

    @Provides
    @IntoSet
    fun provideChromecastFeature(
        castSubcomponent: CastComponent
    ): ViewModelLifecycle {
        // Both the cast state and the enabled flag are read from the cast subcomponent when this
        // provider runs.
        val castService = castSubcomponent.castCreator
        val isCastEnabled = castSubcomponent.isCastEnabled
        return CastControlViewModel(
            castConnectionService = castService,
            isEnabled = isCastEnabled
        )
    }

    @Provides
    @IntoSet
    fun provideControlsExperienceFeature(): ViewModelLifecycle {
        return ClosedCaptionsControlViewModel()
    }

    /**
     * createTracker has no scope, so each PlayerAnalyticsTracker parameter in this module gets its
     * own tracker, and each of those calls registers the courier again.
     */
    @Provides
    @IntoSet
    fun provideAnalyticsFeature(
        interactionTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        return InteractionAnalyticsViewModel(interactionTracker)
    }

    @Provides
    @IntoSet
    fun provideMetadataFeature(
        mediaMetadataRepository: MetadataRepository,
        metadataAttributesTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        return MetadataRepositoryViewModel(mediaMetadataRepository, metadataAttributesTracker)
    }

    /**
     * The mute service is taken as nullable and passed on unchanged. The picture-in-picture
     * subject is mapped before it is handed over, so the feature sees media ids, not whole change
     * events.
     */
    @Provides
    @IntoSet
    fun provideMuteFeature(
        muteAttributesTracker: PlayerAnalyticsTracker,
        muteService: MuteService?,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>
    ): ViewModelLifecycle {
        // Maps each picture-in-picture change to its media id
        val logTag = { it: PictureInPictureModeChanged -> it.mediaId }
        // map returns a new Observable over the subject; a BehaviorSubject replays its latest
        // value to each new subscriber, so on subscribe the feature gets the media id of the most
        // recent change, if there is one.
        val pipRelay = pictureInPictureSubject.map(logTag)
        return MuteFeatureViewModel(
            muteAttributeTracker = muteAttributesTracker,
            muteService = muteService,
            pictureInPictureSubject = pipRelay
        )
    }

    @Provides
    @IntoSet
    fun provideNavigationFeature(): ViewModelLifecycle {
        return NavigationViewModel()
    }

    @Provides
    @IntoSet
    fun provideOverflowMenuFeature(): ViewModelLifecycle {
        return OverflowControlViewModel()
    }

    @Provides
    @IntoSet
    fun provideVisibilityFeature(accessibilityService: AccessibilityMonitor): ViewModelLifecycle {
        return ControlsVisibilityViewModel(accessibilityService)
    }

    @Provides
    @IntoSet
    fun provideErrorFeature(application: Application): ViewModelLifecycle {
        // Only the application's resources are passed, so the feature holds no reference to an
        // activity.
        val resources = application.resources
        return ErrorFeatureViewModel(resources)
    }

    @Provides
    @IntoSet
    fun provideSaveFeature(
        saveMediaService: SaveService
    ): ViewModelLifecycle {
        // Each SaveViewModel starts from a new default SaveViewState.
        return SaveViewModel(saveMediaService, SaveViewState())
    }

    /**
     * Like the closed captions, navigation and overflow features, this one takes no graph
     * dependencies, so it is built the same way in every graph.
     */
    @Provides
    @IntoSet
    fun provideDefaultVisibilityFeature(): ViewModelLifecycle {
        return ThumbnailViewModel(true)
    }

    @Provides
    @IntoSet
    fun provideTransportFeature(application: Application): ViewModelLifecycle {
        // The integer resource named by VideoAttrIds.trickplaySkipAmountId is read once, when this
        // provider runs, and given to TransportViewModel as endId.
        val endId = application.resources.getInteger(VideoAttrIds.trickplaySkipAmountId)
        return TransportViewModel(endId)
    }

    @Provides
    @IntoSet
    fun provideComposePlayerEventFeature(systemEventRelay: EventBus): ViewModelLifecycle {
        // This is the only set member that takes the EventBus, which is passed in unchanged.
        return SystemEventViewModel(systemEventRelay)
    }
}
