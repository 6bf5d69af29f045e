/*
 * Adapts the ABC video component detail to the shared inline video binder, which reads the detail
 * through the extension properties overridden here. The base class drives rendering: it calls
 * RenderComponentData to draw the card and RenderVideoPlayer to draw the player. The card itself
 * is drawn by a separate ABC component binder. The player's controls depend on the feature flags
 * and on the sticky player state, both inherited from the base class.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.components.AbcVideoComponentBinder
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.enterFullscreenControl
import com.evtetec.media.ui.feature.controls.playlist.composables.skipNextButton
import com.evtetec.media.ui.feature.controls.playlist.composables.skipPreviousButton
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.media.ui.templates.PrismPlayerContent
import com.evtetec.media.ui.templates.rememberPrismPlayerControls
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel
import com.evtetec.prism.cards.compose.ui.video.VideoComposePlayerComponentBinder
import com.evtetec.prism.cards.compose.ui.video.getAspectRatioValue
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerFeatureFlags
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import com.evtetec.prism.cards.ui.webview.WebViewAction

/**
 * Every constructor argument is passed unchanged to the base class, and the picture-in-picture and
 * web view subjects default to null.
 */
internal class AbcVideoComposePlayerComponentBinder(
  playerViewModelFactory: PlayerViewModelProvider,
  actionHandler: (ComponentAction) -> Unit,
  videoPlayerFocusManager: VideoPlayerFocusManager,
  autoPlaySettingsRepository: AutoPlaySettings,
  scrollStateProvider: DefaultLazyContainerScrollStateProvider,
  browserNavigator: DetailNavigator,
  uriFactory: VideoUriProvider,
  disablePlaybackRepository: PlayMutedSource,
  featureFlags: VideoPlayerFeatureFlags,
  stickyPlayerStateManager: StickyVideoViewModel,
  pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>? = null,
  webViewInteractionSubject: io.reactivex.subjects.PublishSubject<WebViewAction>? = null,
) : VideoComposePlayerComponentBinder<AbcVideoComponentDetail>(
  playerViewModelFactory = playerViewModelFactory,
  videoPlayerFocusManager = videoPlayerFocusManager,
  autoPlaySettingsRepository = autoPlaySettingsRepository,
  actionHandler = actionHandler,
  scrollStateProvider = scrollStateProvider,
  browserNavigator = browserNavigator,
  uriFactory = uriFactory,
  disablePlaybackRepository = disablePlaybackRepository,
  featureFlags = featureFlags,
  stickyPlayerStateManager = stickyPlayerStateManager,
  pictureInPictureSubject = pictureInPictureSubject,
  webViewInteractionSubject = webViewInteractionSubject,
) {

  /**
   * Built with the same actionHandler given to the base class, so card actions reach the same
   * handler.
   */
  private val componentRenderer = AbcVideoComponentBinder(actionHandler)

  override val AbcVideoComponentDetail.supportSticky: Boolean
    get() = sticky

  override val AbcVideoComponentDetail.storyId
    get() = containerId

  override val AbcVideoComponentDetail.autoPlay
    get() = inlineAutoplay

  override val AbcVideoComponentDetail.edgeToEdgeVideo
    get() = isEdgeToEdge

  /**
   * Edge-to-edge players get square corners so they meet the screen edges, while inset players use
   * the medium rounded shape.
   */
  override val AbcVideoComponentDetail.playerSurfaceClip: Shape
    get() = if (isEdgeToEdge) ShapeDefaults.zeroCornerShape else ShapeDefaults.mediumShape

  /**
   * Zoom and scale, persistent controls and the no-ad flag are constant false for every ABC
   * detail, whatever its contents.
   */
  override val AbcVideoComponentDetail.zoomAndScale: Boolean
    get() = false

  override val AbcVideoComponentDetail.persistentControls: Boolean
    get() {
      return false
    }

  override val AbcVideoComponentDetail.noAd: Boolean
    get() = false

  override val AbcVideoComponentDetail.componentIndex
    get() = index

  /**
   * Abc uses the thumbnail of a playlist Video object that is stored
   * in the Content field of the AbcVideoComponentDetail object
   */
  override val AbcVideoComponentDetail.thumbnailUrl: String?
    get() = ((content as? ModelReference.InstanceReference<*>)?.value as? Video2)?.thumbnail?.ratioUrl

  /**
   * Landscape always forces 16:9, and portrait uses the media's own ratio or DEFAULT when it is
   * null. For example, a 4:3 media ratio renders 16:9 in landscape and 4:3 in portrait.
   */
  override val AbcVideoComponentDetail.videoPlayerAspectRatio: AspectRatio
    /**
     * The getter is composable, so it can only be read during composition, as RenderVideoPlayer
     * does.
     */
    @Composable
    get() = if (isLandscape()) AspectRatio.Ratio._16x9 else mediaAspectRatio ?: AspectRatio.Ratio.DEFAULT

  override val AbcVideoComponentDetail.playlistContent
    get() = playlist

  override val AbcVideoComponentDetail.byline
    get() = containerByline

  /**
   * A click on the card plays the video inline instead of navigating away.
   */
  override val AbcVideoComponentDetail.playInlineOnCardClick
    get() = true

  @Composable
  override fun RenderComponentData(
    componentData: ComponentData<AbcVideoComponentDetail>,
    playInline: Boolean,
    onCardClick: (ComponentAction) -> Unit,
    onThumbnailClick: (ComponentAction) -> Unit,
  ) {
    // The thumbnail callback can yield a null action; null actions are dropped, and only non-null
    // ones reach onThumbnailClick.
    componentRenderer.RenderAbcVideoComponentDetail(componentData, onCardClick) { action -> action?.let(onThumbnailClick) }
  }

  @Composable
  override fun RenderVideoPlayer(
    playerViewModel: FeatureViewModel,
    componentData: ComponentData<AbcVideoComponentDetail>,
    modifier: Modifier,
  ) {
    // The sticky state is read on each composition, and when it reports a forced close no player
    // is emitted at all.
    if (!stickyPlayerStateManager.currentState().isForceClosed) {
      // The control set is built in a remembered builder, and the overflow menu always carries the
      // base class's extraControls.
      val playerControls = rememberPrismPlayerControls {
        setOverflowMenuControls(extraControls)

        // The fullscreen control is added only when player reuse is enabled.
        if (featureFlags.playerReuse)
          addExperienceControls(enterFullscreenControl)

        // Previous and next buttons are added as one pair, and only when playlists are enabled.
        if (featureFlags.videoPlaylist)
          addControlPair(skipPreviousButton, skipNextButton)
      }

      // The width fills the parent and the aspectRatio modifier derives the height. For example, a
      // 360dp width with a 16/9 ratio value gives a height of about 202dp.
      PrismPlayerContent(
        viewModel = playerViewModel,
        modifier = modifier.fillMaxWidth().wrapContentHeight()
          .aspectRatio(componentData.detail.videoPlayerAspectRatio.getAspectRatioValue())
          .testTag("composeInlinePlayer"),
        controls = playerControls,
      )
    }
  }
}
