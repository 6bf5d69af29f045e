/*
 * Shows a full-screen dark player screen on an MVI base view, whose only intent source is a local
 * PublishSubject. View picks the overflow and experience controls from the constructor flag and
 * from whether a fullscreen exit has been seen. It builds the Prism player, the metadata shown
 * below it and the up-next layout, and it collects player view-model events to close the activity
 * or leave fullscreen. Picture-in-picture state goes out through the shared BehaviorSubject on
 * each composition. The hosting activity is asked to enter picture-in-picture, and the system bars
 * are hidden from the overflow menu.
 */
package com.evtetec.abcnews.extendedplayer.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.core.R
import com.evtetec.abcnews.extendedplayer.controls.ExtendedPlayerControls
import com.evtetec.abcnews.extendedplayer.controls.MinimizeAction
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.common.player.PlayerActivity
import com.evtetec.media.ui.buildingblocks.composables.OverflowControl
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinTheme
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.chromecast.castControlState
import com.evtetec.media.ui.feature.chromecast.composables.CastControl
import com.evtetec.media.ui.feature.chromecast.composables.CastDeviceInfoControl
import com.evtetec.media.ui.feature.controls.experience.MinimizeAction as ExitFullscreenAction
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsOffControl
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsOnControl
import com.evtetec.media.ui.feature.controls.experience.enterFullscreenControl
import com.evtetec.media.ui.feature.controls.experience.exitFullscreenControl
import com.evtetec.media.ui.feature.controls.experience.hideSystemBars
import com.evtetec.media.ui.feature.controls.playlist.composables.skipNextButton
import com.evtetec.media.ui.feature.controls.playlist.composables.skipPreviousButton
import com.evtetec.media.ui.feature.metadata.MetadataConfiguration
import com.evtetec.media.ui.feature.metadata.MetadataPosition
import com.evtetec.media.ui.feature.metadata.OverflowMenuMetadataControl
import com.evtetec.media.ui.feature.navigation.ExitAction
import com.evtetec.media.ui.feature.navigation.closeButton
import com.evtetec.media.ui.feature.navigation.dockButton
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenu
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureCompanion
import com.evtetec.media.ui.feature.pictureinpicture.PipOverflowControl
import com.evtetec.media.ui.feature.save.overflowSaveButton
import com.evtetec.media.ui.feature.save.overflowUnsaveButton
import com.evtetec.media.ui.feature.share.shareControl
import com.evtetec.media.ui.templates.PrismPlayer
import com.evtetec.media.ui.templates.rememberPrismPlayerControls
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import com.evtetec.mvi.view.ComposeMviView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Compose-based extended player view.
 */
@Suppress("LongParameterList")
class ExtendedPlayerComposeView(
    playerViewModel: FeatureViewModel,
    activityHelper: ActivityHelper,
    customThemeConfiguration: CustomThemeConfiguration,
    telxMediaTracker: PlayerAnalyticsTracker,
    backpressedRelay: Observable<BackPressed>,
    initialViewState: ExtendedPlayerViewState,
    pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>,
    private val articleEnteringFullscreen: Boolean,
    exceptionHandler: (Throwable) -> Unit
) : ComposeMviView<PlayerIntent, ExtendedPlayerViewState>(
    initialViewState,
    exceptionHandler
) {
    /**
     * Set to true only when an ExitFullscreenAction event arrives and never reset here. It decides
     * both the control set and how MinimizeAction is handled. As a plain field rather than Compose
     * state, a change is read only on the next recomposition.
     */
    private var isPictureInPictureEntered = false
    private val playerViewModel = playerViewModel
    private val activityHelper = activityHelper
    private val customThemeConfiguration = customThemeConfiguration
    private val mediaTracker = telxMediaTracker
    private val pictureInPictureSubject = pictureInPictureSubject

    /**
     * Every back press from the relay finishes the activity through the helper. The subscription
     * is handed to the base view's disposables so it shares the view's lifetime.
     */
    init {
        val subscription = backpressedRelay.subscribe {
            activityHelper.finish()
        }
        subscription.addDisposable()
    }

    /**
     * Returned as the sole intent source in createIntentSources, so it is the one channel from
     * this view to the MVI layer.
     */
    private val actionSubject = PublishSubject.create<PlayerIntent>()

    /**
     * The picture-in-picture entry takes a predicate on the player state, so it is offered only
     * while nothing is being cast.
     */
    private val defaultControls: ImmutableList<OverflowControl> = persistentListOf(
        overflowSaveButton,
        overflowUnsaveButton,
        shareControl,
        PipOverflowControl { !it.castControlState.isCasting }
    )

    /**
     * Fullscreen articles drop the picture-in-picture entry; minimize is the end control.
     */
    private val fullscreenControls: ImmutableList<OverflowControl> = persistentListOf(
        overflowSaveButton,
        overflowUnsaveButton,
        shareControl
    )

    /**
     * Every screen of this view is wrapped in the custom theme, called with true.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        customThemeConfiguration.theme(true) {
            content()
        }
    }

    override fun createIntentSources(): List<Observable<out PlayerIntent>> {
        return listOf(actionSubject)
    }

    @Composable
    override fun View(viewState: ExtendedPlayerViewState) {
        val metadataContent = MetadataConfiguration
        // For example, with articleEnteringFullscreen true the fullscreen controls are used until
        // an ExitFullscreenAction sets the flag. After that the default list, with the
        // picture-in-picture entry, is used.
        val isFullscreenArticle = articleEnteringFullscreen && !isPictureInPictureEntered
        // This local shadows the theme field of the same name and holds the chosen overflow
        // control list, which is used for both the Prism controls and the overflow menu.
        val customThemeConfiguration = if (isFullscreenArticle) {
            fullscreenControls
        } else {
            defaultControls
        }

        // Keyed on Unit, the collector starts once when View enters composition and keeps running
        // across recompositions. It is cancelled only when View leaves composition.
        LaunchedEffect(Unit) {
            playerViewModel.events.collect {
                when (it) {
                    is ExitAction -> activityHelper.finish()
                    // Before any fullscreen exit, minimizing closes the activity. After one,
                    // minimizing sends ExitFullscreenAction back through the view model instead of
                    // closing.
                    MinimizeAction -> {
                        if (!isPictureInPictureEntered) {
                            activityHelper.finish()
                        } else {
                            playerViewModel.sendEvent(ExitFullscreenAction)
                        }
                    }
                    is ExitFullscreenAction -> {
                        // The flag switches this view to the default controls and makes later
                        // minimize events send an exit-fullscreen event instead of finishing.
                        isPictureInPictureEntered = true
                    }
                }
            }
        }

        PlayerSkinTheme(darkTheme = true) {
        // The background colour comes from the skin provider read inside the dark PlayerSkinTheme,
        // and it fills the whole Box.
        val backgroundColor = ExtendedPlayerSkinProvider.provideSkin().backgroundColor

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            // One boolean resource drives the metadata slot in both PrismPlayer and the metadata
            // rendered below it, so the two stay in step.
            val showMetadataSlot = booleanResource(R.bool.show_metadata_slot)
            // Called during composition rather than in an effect, so the subject gets a new value
            // on every recomposition of this Box.
            requestPictureInPicture(viewState)
            // The companion gets the current pipState, the tracker, the shared subject and
            // enterPictureInPicture as the callback for entering picture-in-picture.
            PictureInPictureCompanion(
                viewState.pipState,
                playerViewModel,
                mediaTracker,
                pictureInPictureSubject,
                ::enterPictureInPicture
            )

            // Collecting the view-model flow as state makes this content recompose when
            // matchParent changes, which toggles the up-next layout and the metadata rendering.
            val playerViewState by playerViewModel.viewStateFlow.collectAsState()

            Column {
                    // Both branches share the cast and caption controls. Fullscreen articles then
                    // add ExtendedPlayerControls.controls, and other cases add the enter and exit
                    // fullscreen pair.
                    val prismControls = rememberPrismPlayerControls {
                        setOverflowMenuControls(customThemeConfiguration)
                        addControlPair(skipPreviousButton, skipNextButton)
                        if (isFullscreenArticle) {
                            addExperienceControls(CastControl, closedCaptionsOnControl, closedCaptionsOffControl, ExtendedPlayerControls.controls)
                        } else {
                            addExperienceControls(CastControl, closedCaptionsOnControl, closedCaptionsOffControl, enterFullscreenControl, exitFullscreenControl)
                        }
                        setNavigationControls(closeButton, dockButton)
                        setMetadataComponent(metadataContent)
                        setInformationControl(CastDeviceInfoControl)
                    }
                    PrismPlayer(
                        playerViewModel,
                        Modifier.background(Color.DarkGray),
                        showMetadataSlot,
                        false,
                        controls = prismControls
                    )
                    // The metadata is drawn below the player and is given matchParent, so it can
                    // follow the player's fill state.
                    metadataContent.Render(
                        MetadataPosition.BELOW,
                        playerViewState,
                        playerViewState.player.matchParent,
                        showMetadataSlot,
                        Modifier.padding(horizontal = 22.dp, vertical = 24.dp)
                    )
                    // The up-next layout is hidden while the player fills the screen.
                    ComposePlayerEntityLayout(
                        viewState.videoId,
                        viewState.airingId ?: "",
                        viewState.playlistId,
                        !playerViewState.player.matchParent
                    )
            }

            // The context is captured during composition because the overflow menu callback runs
            // later, outside composition.
            run {
                val context = LocalContext.current
                OverflowMenu(playerViewModel, customThemeConfiguration, OverflowMenuMetadataControl()) {
                    // This reads the view model's current state when the callback runs, not the
                    // collected playerViewState.
                    if (playerViewModel.playerViewState.player.matchParent) {
                        // Walk up the context wrappers to the hosting activity.
                        var currentContext: Context = context
                        // An Activity is itself a ContextWrapper, so the check passes when the
                        // loop reaches it. Reaching a non-wrapper context first makes the check
                        // throw IllegalStateException.
                        while (true) {
                            check(currentContext is ContextWrapper) {
                                "findActivity<T>() should be called in the context of an ${Activity::class.java}"
                            }
                            if (currentContext is Activity) {
                                currentContext.hideSystemBars()
                                break
                            }
                            currentContext = currentContext.baseContext
                        }
                    }
                }
            }
        }
        }
    }

    private fun requestPictureInPicture(state: ExtendedPlayerViewState) {
        // Nothing is emitted until the subject holds a value. The existing value is copied with
        // the media id set to the video id (the activity checks whether picture-in-picture is
        // enabled).
        pictureInPictureSubject.value?.let {
            // The copy is emitted to current subscribers even when the media id has not changed.
            pictureInPictureSubject.onNext(
                it.copy(mediaId = state.videoId)
            )
        }
    }

    private fun enterPictureInPicture() {
        // If the helper's context is not an Activity, activity is null, the mode check sees null
        // as not true, handler is null, and the toast is shown.
        val activity = activityHelper.getContext() as? Activity
        // When the activity is already in picture-in-picture mode, the call returns without asking
        // again or showing a toast.
        if (activity?.isInPictureInPictureMode != true) {
            val handler = activity as? PlayerActivity<*>
            // Shows a toast when the hosting activity does not handle the picture-in-picture request.
            if (handler?.enterPictureInPicture(PipState.Opened.ManuallyTriggered) != true) {
                Toast.makeText(
                    activityHelper.getContext(),
                    R.string.picture_in_picture_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object
}
