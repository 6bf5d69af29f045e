/*
 * Supplies the Dagger bindings for the compose player: an AccessibilityManager and
 * AccessibilityMonitor as plain types, plus many ViewModelLifecycle features that each contribute
 * through @IntoSet. Dagger merges every @IntoSet provider here into one Set<ViewModelLifecycle>
 * for whichever binding asks for it. Several features draw on shared graph inputs: the
 * CastComponent feeds the cast and extended-player features, the EventBus feeds
 * ExtendedPlayerViewModel and SystemEventViewModel, and PlayerAnalyticsTracker goes to analytics,
 * metadata and mute. None of these providers is scoped, so each request for the set constructs new
 * feature objects.
 */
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
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class ExtendedPlayerComposeModule {

    @Provides
    fun provideAccessibilityManager(application: Application): AccessibilityManager {
        // Looked up from the Application context rather than an Activity. The `as` cast relies on
        // the system returning an AccessibilityManager for ACCESSIBILITY_SERVICE.
        return application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * Bound as its own type rather than into the set, so that provideVisibilityViewModel can
     * receive it as a parameter.
     */
    @Provides
    fun provideVisibilityService(accessibilityManager: AccessibilityManager): AccessibilityMonitor {
        return AccessibilityMonitor(accessibilityManager)
    }

    @Provides
    @IntoSet
    fun provideCoreViewModel(): ViewModelLifecycle {
        return PlayerLifecycleObserver()
    }

    @Provides
    @IntoSet
    fun provideChromecastViewModel(castSubcomponent: CastComponent): ViewModelLifecycle {
        // Both arguments come from the same CastComponent, which also supplies castService to
        // ExtendedPlayerViewModel below.
        return com.evtetec.media.ui.feature.chromecast.CastControlViewModel(
            castSubcomponent.castCreator,
            castSubcomponent.isCastEnabled
        )
    }

    @Provides
    @IntoSet
    fun provideControlsExperienceViewModel(): ViewModelLifecycle {
        return ClosedCaptionsControlViewModel()
    }

    @Provides
    @IntoSet
    fun provideEventViewModel(
        eventSubject: io.reactivex.subjects.Subject<Action2>
    ): ViewModelLifecycle {
        // Hands the graph's Subject<Action2> to the forwarding feature, so actions reach whatever
        // else in the graph observes that same subject.
        return EventForwardingViewModel(eventSubject)
    }

    @Provides
    @IntoSet
    fun provideExtendedPlayerViewModel(
        castSubcomponent: CastComponent,
        epeEventRelay: ExtendedPlayerEventRelay,
        relay: EventBus,
    ): ViewModelLifecycle {
        // Receives both the extended-player event relay and the general EventBus, the same
        // EventBus given to SystemEventViewModel at the end of this module.
        return ExtendedPlayerViewModel(
            castService = castSubcomponent.castCreator,
            epeEventRelay = epeEventRelay,
            systemEventRelay = relay
        )
    }

    @Provides
    @IntoSet
    fun provideControlsViewModel(): ViewModelLifecycle {
        return ImmersiveViewModel()
    }

    @Provides
    @IntoSet
    fun provideAnalyticsViewModel(
        interactionTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        // The same PlayerAnalyticsTracker binding is also requested by the metadata and mute
        // features below and is exposed directly by ExtendedPlayerComponent.
        return InteractionAnalyticsViewModel(interactionTracker)
    }

    @Provides
    @IntoSet
    fun provideMetadataViewModel(
        mediaMetadataRepository: MetadataRepository,
        metadataAttributesTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        // Both repository and tracker are supplied by the graph, with the repository coming from
        // ExtendedPlayerDependencies.
        return MetadataRepositoryViewModel(
            metadataRepository = mediaMetadataRepository,
            metadataAttributesTracker = metadataAttributesTracker
        )
    }

    @Provides
    @IntoSet
    fun provideMuteViewModel(
        muteAttributesTracker: PlayerAnalyticsTracker,
        muteService: MuteService?,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>
    ): ViewModelLifecycle {
        // muteService is nullable because ExtendedPlayerDependencyFactory passes null when player
        // sync is disabled. The picture-in-picture subject is narrowed to the media id of each
        // mode change. Being a BehaviorSubject, it hands a new subscriber the id from the latest
        // change straight away.
        return MuteFeatureViewModel(
            muteAttributeTracker = muteAttributesTracker,
            muteService = muteService,
            pictureInPictureSubject = pictureInPictureSubject.map { it.mediaId }
        )
    }

    @Provides
    @IntoSet
    fun provideNavigationViewModel(): ViewModelLifecycle {
        return NavigationViewModel()
    }

    @Provides
    @IntoSet
    fun provideOverflowMenuViewModel(): ViewModelLifecycle {
        return OverflowControlViewModel()
    }

    @Provides
    @IntoSet
    fun provideVisibilityViewModel(
        accessibilityService: AccessibilityMonitor
    ): ViewModelLifecycle {
        return ControlsVisibilityViewModel(
            accessibilityMonitor = accessibilityService
        )
    }

    @Provides
    @IntoSet
    fun provideErrorViewModel(application: Application): ViewModelLifecycle {
        // Only the Application's Resources are passed on, so the error feature holds no reference
        // to the Application itself.
        val resources = application.resources
        return ErrorFeatureViewModel(
            resources = resources
        )
    }

    @Provides
    @IntoSet
    fun provideSaveViewModel(
        saveMediaService: SaveService
    ): ViewModelLifecycle {
        // Starts each save feature from a default SaveViewState; the saved status is then driven
        // by SaveService.
        return SaveViewModel(
            saveMediaService = saveMediaService,
            initialState = SaveViewState()
        )
    }

    @Provides
    @IntoSet
    fun provideAutoHideViewModel(): ViewModelLifecycle {
        return ThumbnailViewModel(true)
    }

    @Provides
    @IntoSet
    fun provideTransportViewModel(application: Application): ViewModelLifecycle {
        // Reads the skip step from an integer resource each time this is provided. The value is
        // passed as stepSeekIntervalMs, so the resource must be expressed in milliseconds.
        return TransportViewModel(
            stepSeekIntervalMs = application.resources.getInteger(
                R.integer.epe_on_demand_trickplay_skip_amount
            )
        )
    }

    @Provides
    @IntoSet
    fun provideComposePlayerViewModel(
        systemEventRelay: EventBus,
    ): ViewModelLifecycle {
        // Shares the EventBus with ExtendedPlayerViewModel, so both features see events on the
        // same bus.
        return SystemEventViewModel(
            systemEventRelay = systemEventRelay
        )
    }
}
