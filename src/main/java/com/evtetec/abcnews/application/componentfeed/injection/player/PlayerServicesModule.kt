/*
 * Creates the feature view models and supporting services used by the Compose video player. Most
 * factories return ViewModelLifecycle, so callers receive them under one common type. The
 * accessibility chain runs from the system AccessibilityManager, through AccessibilityMonitor,
 * into ControlsVisibilityViewModel. Playlist and video reuse are fixed at false here.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.analytics.InteractionAnalyticsViewModel
import com.evtetec.media.ui.feature.controls.experience.ClosedCaptionsControlViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteFeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStoreImpl
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor
import com.evtetec.media.ui.feature.core.visibility.ControlsVisibilityViewModel
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewModel
import com.evtetec.media.ui.feature.error.ErrorFeatureViewModel
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.metadata.MetadataRepositoryViewModel
import com.evtetec.media.ui.feature.overflowmenu.OverflowControlViewModel
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import io.reactivex.subjects.BehaviorSubject

class PlayerServicesModule {

    /**
     * The result is cast to a non-null type, so a null from getSystemService makes the cast throw
     * instead of returning null.
     */
    fun getAccessibilityManager(application: Application): AccessibilityManager {
        return application.getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as AccessibilityManager
    }

    fun createVisibilityService(
        accessibilityManager: AccessibilityManager
    ): AccessibilityMonitor {
        return AccessibilityMonitor(accessibilityManager)
    }

    fun createExperienceControls(): ViewModelLifecycle {
        return ClosedCaptionsControlViewModel()
    }

    fun createAnalyticsViewModel(
        interactionTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        return InteractionAnalyticsViewModel(interactionTracker)
    }

    fun createMetadataViewModel(
        mediaMetadataRepository: MetadataRepository,
        metadataAttributesTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle {
        return MetadataRepositoryViewModel(
            metadataRepository = mediaMetadataRepository,
            metadataAttributesTracker = metadataAttributesTracker
        )
    }

    /**
     * muteService may be null and is passed through as it is. The mapped stream comes from a
     * BehaviorSubject, so a new subscriber first receives the id from the most recent
     * picture-in-picture event and then each later one.
     */
    fun createMuteViewModel(
        muteAttributesTracker: PlayerAnalyticsTracker,
        muteService: MuteService?,
        pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>
    ): ViewModelLifecycle {
        // Maps each picture-in-picture event to the id of its media
        val extractIdCallback: (PictureInPictureModeChanged) -> String = { it.mediaId }

        return MuteFeatureViewModel(
            muteAttributesTracker,
            muteService,
            pictureInPictureSubject = pictureInPictureSubject.map(extractIdCallback)
        )
    }

    fun createOverflowMenuViewModel(): ViewModelLifecycle{
        return OverflowControlViewModel()
    }


    fun createPlayWhenReadyViewModel(): PlayWhenReadyStore {
        return PlayWhenReadyStoreImpl()
    }

    fun createVisibilityViewModel(
        accessibilityService: AccessibilityMonitor
    ): ViewModelLifecycle {
        return ControlsVisibilityViewModel(
            accessibilityService
        )
    }

    /**
     * The tracker is returned unchanged. This works only because PlayerAnalyticsTracker is itself
     * a ViewModelLifecycle, which lets it sit alongside the other view models.
     */
    fun wrapTracker(tracker: PlayerAnalyticsTracker): ViewModelLifecycle = tracker

    /**
     * Always false, and takes no inputs.
     */
    fun isPlaylistEnabled() = false

    /**
     * The thumbnail starts out shown because initialShow is set to true.
     */
    fun createPlayerStateViewModel(): ViewModelLifecycle =
        ThumbnailViewModel(initialShow = true)

    /**
     * Always false, like isPlaylistEnabled.
     */
    fun isVideoReuseEnabled(): Boolean {
        return false
    }

    /**
     * Only the application's resources are handed to the error view model, not the application
     * itself.
     */
    fun createErrorViewModel(application: Application): ViewModelLifecycle {
        val resources = application.resources
        return ErrorFeatureViewModel(resources)
    }
}
