/*
 * Builds the player's feature view models and adds each one through @IntoSet to one
 * Set<ViewModelLifecycle> multibinding, so whatever injects that set receives every feature at
 * once. Accessibility starts as the Application's AccessibilityManager system service, is wrapped
 * in an AccessibilityMonitor, and reaches the controls-visibility view model. The
 * PlayerAnalyticsTracker binding goes to the interaction, metadata, mute and sticky view models,
 * and the tracker itself is also added to the set. Two Boolean bindings under @Named qualifiers
 * both return true.
 */
package com.evtetec.abcnews.media.composeplayer.injection

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.analytics.InteractionAnalyticsViewModel
import com.evtetec.media.ui.feature.analytics.StickyPlayerViewModel
import com.evtetec.media.ui.feature.controls.experience.ClosedCaptionsControlViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteFeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.controls.playlist.PlaylistControlViewModel
import com.evtetec.media.ui.feature.controls.transport.TransportViewModel
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor
import com.evtetec.media.ui.feature.core.visibility.ControlsVisibilityViewModel
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewModel
import com.evtetec.media.ui.feature.error.ErrorFeatureViewModel
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.metadata.MetadataRepositoryViewModel
import com.evtetec.media.ui.feature.overflowmenu.OverflowControlViewModel
import com.evtetec.media.ui.feature.save.SaveViewModel
import com.evtetec.media.ui.feature.save.SaveViewState
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.media.video.VideoAttrIds
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import io.reactivex.subjects.BehaviorSubject
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class ComposePlayerModule {

    /**
     * The cast is to a non-null type, so if getSystemService returned null this line would throw
     * instead of handing null on.
     */
    @Provides
    fun provideAccessibilityManager(application: Application): AccessibilityManager = application.getSystemService(
        Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /**
     * The visibility view model below gets accessibility state through this wrapper, not through
     * the platform AccessibilityManager type.
     */
    @Provides
    fun provideAccessibilityService(accessibilityManager: AccessibilityManager): AccessibilityMonitor
            = AccessibilityMonitor(accessibilityManager)

    /**
     * None of these methods carries a scope annotation, so Dagger calls the method and builds a
     * new view model each time the set is provided.
     */
    @Provides
    @IntoSet
    fun provideControlsExperienceViewModel(): ViewModelLifecycle
            = ClosedCaptionsControlViewModel()

    @Provides
    @IntoSet
    fun provideAnalyticsViewModel(interactionTracker: PlayerAnalyticsTracker): ViewModelLifecycle {
        return InteractionAnalyticsViewModel(interactionTracker)
    }

    /**
     * Named arguments keep the repository and the tracker from being swapped by parameter order.
     */
    @Provides
    @IntoSet
    fun provideMetadataViewModel(
        mediaMetadataRepository: MetadataRepository,
        metadataAttributesTracker: PlayerAnalyticsTracker
    ): ViewModelLifecycle
        = MetadataRepositoryViewModel(
            metadataRepository = mediaMetadataRepository,
            metadataAttributesTracker = metadataAttributesTracker)

    /**
     * map turns each PictureInPictureModeChanged event into its mediaId, so the view model sees
     * only ids; because the source is a BehaviorSubject, a new subscriber first gets the latest
     * event's id. muteService is nullable, so null is a valid value here.
     */
    @Provides
    @IntoSet
    fun provideMuteViewModel(
        muteAttributesTracker: PlayerAnalyticsTracker,
        muteService: MuteService?,
        pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>
    ): ViewModelLifecycle
        = MuteFeatureViewModel(
        muteAttributeTracker = muteAttributesTracker,
        muteService = muteService,
        pictureInPictureSubject = pictureInPictureSubject.map(PictureInPictureModeChanged::mediaId))

    @Provides
    @IntoSet
    fun provideOverflowMenuViewModel(): ViewModelLifecycle
            = OverflowControlViewModel()

    // Not a @Provides: the application graph binds PlayWhenReadyStore already.
    fun providePlayWhenReady(serviceSubcomponent: ServiceSubcomponent): PlayWhenReadyStore
            = serviceSubcomponent.playWhenReadyStore()

    /**
     * Takes the AccessibilityMonitor from provideAccessibilityService, which comes from
     * provideAccessibilityManager.
     */
    @Provides
    @IntoSet
    fun provideVisibilityViewModel(accessibilityService: AccessibilityMonitor): ViewModelLifecycle =
        ControlsVisibilityViewModel(accessibilityService)

    /**
     * The view model gets the Application's Resources, not a Context.
     */
    @Provides
    @IntoSet
    fun provideErrorViewModel(application: Application): ViewModelLifecycle =
        ErrorFeatureViewModel(application.resources)

    @Provides
    @IntoSet
    fun providePlaylistViewModel(): ViewModelLifecycle = PlaylistControlViewModel()

    @Provides
    @Named("restartProgress")
    fun isPlaybackAllowed(): Boolean = true

    /**
     * Each call makes a new SaveViewState, so every SaveViewModel starts from its own state
     * object.
     */
    @Provides
    @IntoSet
    fun provideSaveViewModel(saveMediaService: SaveService): ViewModelLifecycle
            = SaveViewModel(saveMediaService, SaveViewState())

    @Provides
    @IntoSet
    fun provideStickyAnalyticsViewModel(stickyPlayerTracker: PlayerAnalyticsTracker): ViewModelLifecycle
            = StickyPlayerViewModel(stickyPlayerTracker)

    @Provides
    @IntoSet
    fun provideAutoHideViewModel(): ViewModelLifecycle
            = ThumbnailViewModel(true)

    /**
     * The tracker itself joins the set, so consumers of the set handle it the same way as the view
     * models. The return type requires PlayerAnalyticsTracker to be a ViewModelLifecycle at
     * compile time.
     */
    @Provides
    @IntoSet
    fun provideTracker(tracker: PlayerAnalyticsTracker): ViewModelLifecycle = tracker

    /**
     * The end-of-play value is read with getInteger, so the resource behind
     * VideoAttrIds.trickplaySkipAmountId must be an integer or the call throws.
     */
    @Provides
    @IntoSet
    fun provideTransportViewModel(application: Application): ViewModelLifecycle
            = TransportViewModel(
        application.resources.getInteger(VideoAttrIds.trickplaySkipAmountId))

    /**
     * As with "restartProgress", this binds a constant true, here under the "updatePosition"
     * qualifier.
     */
    @Provides
    @Named("updatePosition")
    fun isFullscreenAllowed(): Boolean = true

}
