package com.evtetec.abcnews.extendedplayer.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.evtetec.abcnews.core.R
import com.evtetec.abcnews.core.databinding.ExtendedPlayerComposeEntityLayoutBinding
import com.evtetec.abcnews.extendedplayer.controls.MinimizeAction
import com.evtetec.abcnews.extendedplayer.controls.minimizeControl
import com.evtetec.abcnews.extendedplayer.controls.minimizeOverflowControl
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragment
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.common.player.PlayerRelayHandler
import com.evtetec.media.ui.buildingblocks.composables.OverflowControl
import com.evtetec.media.ui.buildingblocks.utils.findFragmentManager
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.chromecast.castState
import com.evtetec.media.ui.feature.chromecast.composables.CastControl
import com.evtetec.media.ui.feature.chromecast.composables.CastOverlay
import com.evtetec.media.ui.feature.controls.experience.ExitFullscreenAction
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsControl
import com.evtetec.media.ui.feature.controls.experience.fullscreenControl
import com.evtetec.media.ui.feature.controls.experience.hideSystemBars
import com.evtetec.media.ui.feature.controls.playlist.composables.playlistNextControl
import com.evtetec.media.ui.feature.controls.playlist.composables.playlistPreviousControl
import com.evtetec.media.ui.feature.core.composables.PlayerOverlay
import com.evtetec.media.ui.feature.metadata.MetadataContent
import com.evtetec.media.ui.feature.metadata.MetadataPlacement
import com.evtetec.media.ui.feature.metadata.OverflowMetadata
import com.evtetec.media.ui.feature.navigation.NavigateBackAction
import com.evtetec.media.ui.feature.navigation.backControl
import com.evtetec.media.ui.feature.navigation.closeControl
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenu
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureControl
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureController
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureEffect
import com.evtetec.media.ui.feature.pictureinpicture.composables.PictureInPictureButtonState
import com.evtetec.media.ui.feature.save.saveControl
import com.evtetec.media.ui.feature.save.unsaveControl
import com.evtetec.media.ui.feature.share.shareControl
import com.evtetec.media.ui.templates.PlayerTemplate
import com.evtetec.media.ui.templates.PrismPlayer
import com.evtetec.media.ui.templates.rememberPrismPlayerControls
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.ScreenFeatures
import com.evtetec.mvi.view.ComposeMviView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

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
    private var isPictureInPictureEntered = false
    private val playerViewModel = playerViewModel
    private val activityHelper = activityHelper
    private val customThemeConfiguration = customThemeConfiguration
    private val mediaTracker = telxMediaTracker
    private val pictureInPictureSubject = pictureInPictureSubject

    init {
        // Back presses are forwarded to the activity helper. The subscription is added to this
        // view's disposables so it ends with them.
        val subscription = backpressedRelay.subscribe {
            activityHelper.onBackPressed()
        }
        addDisposable(subscription)
    }

    private val actionSubject = PublishSubject.create<PlayerIntent>()

    /**
     * The picture-in-picture entry is offered only while the view state is not casting.
     */
    private val defaultControls: ImmutableList<OverflowControl> = persistentListOf(
        saveControl(),
        unsaveControl(),
        shareControl(),
        PictureInPictureControl { !castState(it).isCasting }
    )

    /**
     * Fullscreen articles swap the picture-in-picture entry for the minimize overflow control.
     */
    private val fullscreenControls: ImmutableList<OverflowControl> = persistentListOf(
        saveControl(),
        unsaveControl(),
        shareControl(),
        minimizeOverflowControl()
    )

    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        customThemeConfiguration.theme(true) {
            content()
        }
    }

    /**
     * Intents reach the view model only through actionSubject.
     */
    override fun createIntentSources(): List<Observable<out PlayerIntent>> {
        return listOf(actionSubject)
    }

    @Composable
    fun ComposePlayerEntityLayout(
        videoId: String,
        airingId: String,
        playlistId: String?,
        isVisible: Boolean
    ) {
        // Remembered across recompositions so the update block, which runs on every recomposition,
        // replaces the fragment only when the ids change.
        var loadedVideoId by remember { mutableStateOf("") }
        var loadedAiringId by remember { mutableStateOf("") }
        AndroidViewBinding(ExtendedPlayerComposeEntityLayoutBinding::inflate) {
            // Only swap the entity layout fragment when the video or airing changes.
            if (videoId != loadedVideoId || airingId != loadedAiringId) {
                // A null playlistId yields null parameters rather than a map without the key.
                val parameters = playlistId?.let { mapOf("playlist" to it) }
                val fragment = createLayoutFragment(LayoutIdentifier.Entity(videoId, parameters = parameters))
                val transaction = findFragmentManager(root.context).beginTransaction()
                transaction.replace(root.id, fragment)
                transaction.commit()
                loadedVideoId = videoId
                loadedAiringId = airingId
            }
            // Visibility is applied on every update, even when the fragment is kept.
            root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    @Composable
    override fun View(viewState: ExtendedPlayerViewState) {
        val metadataContent = remember { MetadataContent }
        // isPictureInPictureEntered is a plain field, not Compose state, so changing it does not
        // recompose by itself. The switch away from fullscreen-article controls takes effect at
        // the next recomposition caused by something else.
        val isFullscreenArticle = articleEnteringFullscreen && !isPictureInPictureEntered
        // Inside View this local shadows the theme field. It holds the overflow control list
        // passed to overflowControls and OverflowMenu below.
        val customThemeConfiguration = if (isFullscreenArticle) {
            fullscreenControls
        } else {
            defaultControls
        }

        // Keyed on Unit, so collection starts once when View enters composition and is not
        // restarted by recomposition. It is cancelled when View leaves composition.
        LaunchedEffect(Unit) {
            playerViewModel.actions.collect {
                when (it) {
                    is NavigateBackAction -> activityHelper.navigateBack()
                    // Before ExitFullscreenAction has been seen, minimizing leaves the screen.
                    // Afterwards it dispatches ExitFullscreenAction instead.
                    MinimizeAction -> {
                        if (!isPictureInPictureEntered) {
                            activityHelper.navigateBack()
                        } else {
                            playerViewModel.dispatch(ExitFullscreenAction)
                        }
                    }
                    is ExitFullscreenAction -> {
                        // This is the only assignment after construction, so once set the flag
                        // stays true for the life of this view.
                        isPictureInPictureEntered = true
                    }
                }
            }
        }

        val backgroundColor = ExtendedPlayerTheme.colors.background

        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(backgroundColor?.let { Modifier.background(it) } ?: Modifier),
            contentAlignment = Alignment.TopStart
        ) {
            // The same flag drives both the player's metadata slot and the metadata shown below
            // it.
            val showMetadataSlot = booleanResource(R.bool.show_metadata_slot)
            // This runs during composition, so every recomposition pushes a fresh value to
            // pictureInPictureSubject.
            requestPictureInPicture(viewState)
            PictureInPictureEffect(
                viewState.features,
                playerViewModel,
                mediaTracker,
                pictureInPictureSubject,
                ::enterPictureInPicture
            )

            val pictureInPictureButtonState = remember { PictureInPictureButtonState() }
            // Button visibility is reset from the feature flag on each recomposition.
            pictureInPictureButtonState.isVisible.value = viewState.features.pictureInPictureEnabled

            // The flow is built once per composition. distinctUntilChanged emits only when the
            // casting flag flips, and collectAsState reports false until the first emission.
            val castingFlow = remember {
                playerViewModel.viewStateFlow
                    .map { castState(it).isCasting }
                    .distinctUntilChanged()
            }
            val isCasting by castingFlow.collectAsState(false)

            // The controller is rebuilt whenever casting starts or stops, and picture-in-picture
            // is allowed only while not casting. The cast throws ClassCastException if the
            // helper's context is not an Activity.
            val pictureInPictureController = remember(isCasting) {
                val activity = activityHelper.context as Activity
                PictureInPictureController(activity, !isCasting)
            }

            PlayerTemplate(
                viewModel = playerViewModel,
                overlay = {
                    PlayerOverlay(playerViewModel)
                },
                player = {
                    val prismControls = rememberPrismPlayerControls {
                        overflowControls(customThemeConfiguration)
                        playlistControls(playlistPreviousControl(), playlistNextControl())
                        // Fullscreen articles show minimize in place of the fullscreen toggle.
                        if (isFullscreenArticle) {
                            endControls(CastControl, closedCaptionsControl(), minimizeControl())
                        } else {
                            endControls(CastControl, closedCaptionsControl(), fullscreenControl())
                        }
                        startControls(backControl(), closeControl())
                        metadata(metadataContent)
                        castOverlay(CastOverlay)
                        pictureInPicture(pictureInPictureButtonState)
                        loadingContent { }
                    }
                    PrismPlayer(
                        playerViewModel,
                        Modifier.background(Color.DarkGray),
                        showMetadataSlot,
                        false,
                        controls = prismControls,
                        pictureInPictureController = pictureInPictureController
                    )
                },
                metadata = { playerViewState ->
                    metadataContent.Content(
                        MetadataPlacement.BELOW,
                        playerViewState,
                        playerViewState.displayState.isFullscreen,
                        showMetadataSlot,
                        Modifier.padding(horizontal = 22.dp, vertical = 24.dp)
                    )
                },
                entityLayout = { isVisible ->
                    ComposePlayerEntityLayout(
                        viewState.videoId,
                        viewState.airingId ?: "",
                        viewState.playlistId,
                        isVisible
                    )
                }
            )

            if (viewState.features.overflowMenuEnabled) {
                val context = LocalContext.current
                OverflowMenu(playerViewModel, customThemeConfiguration, OverflowMetadata()) {
                    // System bars are hidden in this callback only while the player is fullscreen.
                    if (playerViewModel.currentViewState.displayState.isFullscreen) {
                        // Walk up the context wrappers to the hosting activity.
                        var currentContext: Context = context
                        while (true) {
                            // check throws IllegalStateException if the chain reaches a context
                            // that is not a ContextWrapper before any Activity.
                            check(currentContext is ContextWrapper) {
                                "findActivity<T>() should be called in the context of an ${Activity::class.java}"
                            }
                            if (currentContext is Activity) {
                                hideSystemBars(currentContext)
                                break
                            }
                            currentContext = currentContext.baseContext
                        }
                    }
                }
            }
        }
    }

    private fun requestPictureInPicture(state: ExtendedPlayerViewState) {
        // Nothing is emitted until the subject holds a value. The existing value is copied with
        // videoUrl set to the video id only while picture-in-picture is enabled, and blanked
        // otherwise.
        pictureInPictureSubject.value?.let {
            pictureInPictureSubject.onNext(
                it.copy(videoUrl = if (state.features.pictureInPictureEnabled) state.videoId else "")
            )
        }
    }

    private fun enterPictureInPicture() {
        // No request is made while already in picture-in-picture mode.
        if (!activityHelper.isInPictureInPictureMode()) {
            val handler = activityHelper.context as? PlayerRelayHandler
            // Shows a toast when the hosting activity does not handle the picture-in-picture request.
            if (handler?.handle(ScreenFeatures.Request.EnterPictureInPicture) != true) {
                Toast.makeText(
                    activityHelper.context,
                    R.string.picture_in_picture_unavailable,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object
}
