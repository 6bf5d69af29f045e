package com.evtetec.abcnews.extendedplayer.injection.compose

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.core.R
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.abcnews.extendedplayer.viewmodel.compose.ExtendedPlayerViewModel
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.abcnews.media.composeplayer.SystemEventViewModel
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.analytics.InteractionAnalyticsViewModel
import com.evtetec.media.ui.feature.chromecast.CastControlViewModel
import com.evtetec.media.ui.feature.controls.experience.ClosedCaptionsControlViewModel
import com.evtetec.media.ui.feature.controls.experience.ImmersiveViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteFeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.controls.transport.TransportViewModel
import com.evtetec.media.ui.feature.core.EventForwardingViewModel
import com.evtetec.media.ui.feature.core.PlayerLifecycleObserver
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
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged

class ExtendedPlayerComposeModule {

    /**
     * The cast is unchecked. On Android, ACCESSIBILITY_SERVICE yields an AccessibilityManager, so
     * this only fails if that service lookup changes.
     */
    fun provideAccessibilityManager(application: Application): AccessibilityManager {
        return application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    fun provideVisibilityService(accessibilityManager: AccessibilityManager): AccessibilityMonitor {
        return AccessibilityMonitor(accessibilityManager)
    }

    fun provideCoreViewModel(): ViewModelLifecycle {
        return PlayerLifecycleObserver()
    }

    /**
     * Every provider here returns the shared ViewModelLifecycle type. The concrete feature is
     * fixed by which method is called, not by the return type.
     */
    fun provideChromecastViewModel(castSubcomponent: CastComponent): ViewModelLifecycle {
        return com.evtetec.media.ui.feature.chromecast.CastControlViewModel(
            castSubcomponent.castCreator,
            castSubcomponent.isCastEnabled
        )
    }

    fun provideControlsExperienceViewModel(): ViewModelLifecycle {
        return ClosedCaptionsControlViewModel()
    }

    /**
     * The subject is handed over as-is, so events sent into it reach EventForwardingViewModel.
     */
    fun provideEventViewModel(
        eventSubject: io.reactivex.subjects.Subject<Action2>
    ): ViewModelLifecycle {
        return EventForwardingViewModel(eventSubject)
    }

    fun provideExtendedPlayerViewModel(
        castSubcomponent: CastComponent,
        epeEventRelay: ExtendedPlayerEventRelay,
        relay: EventBus,
    ): ViewModelLifecycle {
        return ExtendedPlayerViewModel(
            cast = castSubcomponent.castCreator,
            epeEventSource = epeEventRelay,
            relay = relay
        )
    }

    fun provideControlsViewModel(): ViewModelLifecycle {
        return ImmersiveViewModel()
    }

    /**
     * These tracker parameters and the ones below share the PlayerAnalyticsTracker type. Their
     * names alone do not tell them apart.
     */
    fun provideAnalyticsViewModel(
        interactionTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        return InteractionAnalyticsViewModel(interactionTracker)
    }

    fun provideMetadataViewModel(
        mediaMetadataRepository: MetadataRepository,
        metadataAttributesTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        return MetadataRepositoryViewModel(
            metadataRepository = mediaMetadataRepository,
            metadataAttributesTracker = metadataAttributesTracker
        )
    }

    /**
     * muteService is null when ExtendedPlayerDependencyFactory builds dependencies with player
     * sync off, so the mute feature runs without it.
     */
    fun provideMuteViewModel(
        muteAttributesTracker: PlayerAnalyticsTracker,
        muteService: MuteService?,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>
    ): ViewModelLifecycle {
        return MuteFeatureViewModel(
            muteTracker = muteAttributesTracker,
            muteService = muteService,
            pictureInPictureStream = pictureInPictureSubject.I0 { it.mediaId }
        )
    }

    fun provideNavigationViewModel(): ViewModelLifecycle {
        return NavigationViewModel()
    }

    fun provideOverflowMenuViewModel(): ViewModelLifecycle {
        return OverflowControlViewModel()
    }

    fun provideVisibilityViewModel(
        accessibilityService: AccessibilityMonitor
    ): ViewModelLifecycle {
        return ControlsVisibilityViewModel(
            accessibilityService = accessibilityService
        )
    }

    /**
     * Resources come from the Application, not from an Activity.
     */
    fun provideErrorViewModel(application: Application): ViewModelLifecycle {
        val resources = application.resources
        return ErrorFeatureViewModel(
            resources = resources
        )
    }

    fun provideSaveViewModel(
        saveMediaService: SaveService
    ): ViewModelLifecycle {
        // Starts from a default SaveViewState, not from any state held by the service.
        return SaveViewModel(
            saveMediaService = saveMediaService,
            initialState = SaveViewState()
        )
    }

    fun provideAutoHideViewModel(): ViewModelLifecycle {
        return ThumbnailViewModel(autohideThumbnail = true)
    }

    /**
     * The skip amount is read from an integer resource each time this runs. A missing resource
     * throws Resources.NotFoundException.
     */
    fun provideTransportViewModel(application: Application): ViewModelLifecycle {
        return TransportViewModel(
            scrubberSkipAmount = application.resources.getInteger(
                R.integer.epe_on_demand_trickplay_skip_amount
            )
        )
    }

    /**
     * Takes the same EventBus type as the relay given to ExtendedPlayerViewModel.
     */
    fun provideComposePlayerViewModel(
        systemEventRelay: EventBus,
    ): ViewModelLifecycle {
        return SystemEventViewModel(
            systemEventRelay = systemEventRelay
        )
    }
}
