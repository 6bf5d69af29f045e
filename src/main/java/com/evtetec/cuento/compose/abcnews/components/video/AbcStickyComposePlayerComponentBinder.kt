/*
 * Renders an ABC video component as a sticky Compose player and ties it to the sticky state
 * holder, picture-in-picture changes and analytics. Render registers the analytics observer on the
 * current lifecycle and watches the picture-in-picture stream to flag an auto close before handing
 * over to the base binder. RenderVideoPlayer starts collectors for player events and analytics
 * actions, and shows the player only while shouldShowControls holds. Dismiss actions and auto
 * closes both end in clearView, which detaches and deactivates the player. Mutable state kept
 * across calls is hasPlaybackStatus, set in onPlayerViewModelCreated, and lastPipState, updated by
 * the picture-in-picture subscription.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtetec.cuento.compose.abcnews.components.video.player.sticky.StickyVideoPlayer
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.DismissAction
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.StickyPlayerCallbacks
import com.evtetec.prism.cards.compose.ui.video.StickyVideoObserver
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel
import com.evtetec.prism.cards.compose.ui.video.VideoComposePlayerComponentBinder
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import com.evtetec.prism.cards.ui.webview.WebViewAction

/**
 * Passes every dependency except the analytics observer to the base binder. The analytics observer
 * is kept here as analyticsManager.
 */
class AbcStickyComposePlayerComponentBinder(
	playerViewModelFactory: PlayerViewModelProvider,
	actionHandler: (ComponentAction) -> Unit,
	videoPlayerFocusManager: VideoPlayerFocusManager,
	autoPlaySettingsRepository: AutoPlaySettings,
	scrollStateProvider: LazyContainerScrollStateProvider,
	browserNavigator: DetailNavigator,
	disablePlaybackRepository: PlayMutedSource,
	uriFactory: VideoUriProvider,
	stickyPlayerStateManager: StickyVideoViewModel,
	stickyPlayerAnalyticsManager: StickyVideoObserver,
	pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>,
	muteService: MuteService,
	webViewInteractionSubject: io.reactivex.subjects.PublishSubject<WebViewAction>?,
) : VideoComposePlayerComponentBinder<AbcVideoComponentDetail>(
	playerViewModelFactory,
	videoPlayerFocusManager,
	autoPlaySettingsRepository,
	actionHandler,
	scrollStateProvider,
	browserNavigator,
	uriFactory,
	disablePlaybackRepository = disablePlaybackRepository,
	stickyPlayerStateManager = stickyPlayerStateManager,
	pictureInPictureSubject = pictureInPictureSubject,
	muteService = muteService,
	webViewInteractionSubject = webViewInteractionSubject,
),
	StickyPlayerCallbacks {

	/**
	 * Set in onPlayerViewModelCreated. While it is true, shouldShowControls returns false, so a
	 * view model that already reports a non-UNKNOWN status when created keeps the sticky player
	 * hidden.
	 */
	private var hasPlaybackStatus: Boolean = false
	private val analyticsManager: StickyVideoObserver = stickyPlayerAnalyticsManager
	/**
	 * Holds the previous emission seen by the Render subscription. It starts as Closed.NoPip and
	 * is overwritten only after each new state has been checked.
	 */
	private var lastPipState: PipState = PipState.Closed.NoPip

	// True when the picture-in-picture state moves away from a previously opened state.
	private fun isPipStateChanged(currentPipState: PipState): Boolean {
		// For example, a previously opened state followed by Closed.NoPip gives true, and an
		// opened state repeated gives false. Any change while the last state was not opened also
		// gives false.
		return currentPipState != lastPipState && lastPipState.isOpened()
	}

	@Composable
	override fun RenderVideoPlayer(
		playerViewModel: FeatureViewModel,
		componentData: ComponentData<AbcVideoComponentDetail>,
		modifier: Modifier,
	) {
		val mediaId = componentData.detail.id
		// Both collectors are keyed on mediaId. They restart when the component shows another
		// video and are cancelled when this composable leaves composition.
		HandlePlayerEvents(mediaId, playerViewModel)
		HandleAnalyticsEvents(mediaId, playerViewModel)
		val currentStatus = playerViewModel.playerViewState.player.status
		// When this is false, the effect and the player below leave composition. That happens if
		// the status was known at creation, playback has ENDED, or the sticky state is inactive.
		if(shouldShowControls(currentStatus)) {
			// Runs once per view model while the player is shown. If autoClosed was already set,
			// for instance by the picture-in-picture subscription in Render, the player is cleared
			// instead of staying attached.
			LaunchedEffect(playerViewModel) {
				if(stickyPlayerStateManager.currentState().autoClosed) clearView(playerViewModel)
			}
			StickyVideoPlayer(
				modifier = modifier.fillMaxWidth().wrapContentHeight().testTag("composeStickyPlayer"),
				viewModel = playerViewModel,
			)
		}
	}

	private fun shouldShowControls(currentStatus: PlayerState?): Boolean {
		// A null status passes the ENDED check, so only the other two conditions decide in that
		// case.
		return !hasPlaybackStatus && currentStatus != PlayerState.ENDED && stickyPlayerStateManager.currentState().isStickyActive
	}

	@Composable
	private fun HandleAnalyticsEvents(
		mediaId: String,
		playerViewModel: FeatureViewModel,
	) {
		LaunchedEffect(mediaId) {
			// Forwards every action the analytics observer emits to the player view model for as
			// long as the effect lives.
			analyticsManager.actions.collect { viewAction ->
				playerViewModel.sendEvent(viewAction)
			}
		}
	}

	@Composable
	private fun HandlePlayerEvents(
		mediaId: String,
		playerViewModel: FeatureViewModel,
	) {
		LaunchedEffect(mediaId) {
			playerViewModel.events.collect { event ->
				if(event is DismissAction) {
					// Marks the state holder force closed and hides this media id before the
					// player itself is detached and deactivated.
					stickyPlayerStateManager.setForceClosed(true)
					stickyPlayerStateManager.hide(mediaId)
					clearView(playerViewModel)
				}
			}
		}
	}

	override fun onPlayerViewModelCreated(playerViewModel: FeatureViewModel) {
		hasPlaybackStatus = playerViewModel.playerViewState.player.status != PlayerState.UNKNOWN
	}

	fun clearView(playerViewModel: FeatureViewModel) {
		// Sends DetachPlayer first, then Deactivate with VIEW_CLEARED. Both the dismiss handler
		// and the autoClosed check end here.
		playerViewModel.sendEvent(PlayerActions.DetachPlayer)
		playerViewModel.sendEvent(PlayerActions.Deactivate(DismissReason.VIEW_CLEARED))
	}

	/**
	 * Autoplay is always on for this binder, whatever the detail holds.
	 */
	override val AbcVideoComponentDetail.autoPlay: Boolean
		get() = true

	@Composable
	override fun Render(componentData: ComponentData<AbcVideoComponentDetail>) {
		ObserveStickyPlayerStateManager()
		val mediaId = componentData.detail.id
		DisposableEffect(mediaId) {
			// The subscription is made per mediaId and disposed when the id changes or Render
			// leaves composition. A BehaviorSubject delivers its latest value on subscribe, so the
			// current state is checked at once.
			val subscription = pictureInPictureSubject?.subscribe { newState ->
				if(isPipStateChanged(newState.pipState)) {
					stickyPlayerStateManager.setAutoClosed(true)
				}
				lastPipState = newState.pipState
			}
			object : DisposableEffectResult {
				override fun dispose() {
					subscription?.dispose()
				}
			}
		}
		// The base rendering runs after the sticky-specific effects are registered.
		super.Render(componentData)
	}

	@Composable
	fun ObserveStickyPlayerStateManager() {
		val lifecycleOwner = LocalLifecycleOwner.current
		// Registers the analytics observer on the current lifecycle. It is removed when the owner
		// changes or this composable leaves composition.
		DisposableEffect(lifecycleOwner) {
			lifecycleOwner.lifecycle.addObserver(analyticsManager)
			object : DisposableEffectResult {
				override fun dispose() {
					lifecycleOwner.lifecycle.removeObserver(analyticsManager)
				}
			}
		}
	}

	override val AbcVideoComponentDetail.byline: String?
		get() = null

	@Composable
	override fun RenderComponentData(
		componentData: ComponentData<AbcVideoComponentDetail>,
		isStatic: Boolean,
		onCardClick: (ComponentAction) -> Unit,
		onThumbnailClick: (ComponentAction) -> Unit,
	) {
//		not implemented
	}

	/**
	 * These getters fix the remaining behaviour: ads are allowed, controls are not persistent, a
	 * card click does not play inline, there is no story id, and zoom and scale are off.
	 */
	override val AbcVideoComponentDetail.noAd: Boolean
		get() = false

	override val AbcVideoComponentDetail.persistentControls: Boolean
		get() = false

	override val AbcVideoComponentDetail.playInlineOnCardClick: Boolean
		get() = false

	override val AbcVideoComponentDetail.storyId: String?
		get() = null

	override val AbcVideoComponentDetail.thumbnailUrl: String?
		get() = ((content as? ModelReference.InstanceReference)?.reference as? Video2)?.logo?.url

	override val AbcVideoComponentDetail.videoPlayerAspectRatio: AspectRatio
		/**
		 * Always uses the default ratio, independent of the video's own dimensions.
		 */
		@Composable get() = AspectRatio.Ratio.DEFAULT

	override val AbcVideoComponentDetail.zoomAndScale: Boolean
		get() = false
}
