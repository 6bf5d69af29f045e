package com.evtetec.media.ui.feature.core

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.feature.core.actions.NoOpAction
import java.lang.ref.WeakReference

/**
 * Responsible for binding the child views with the player.
 */
class PlayerViewBinder : ViewModelLifecycle, MediaPlayerListener {

  /**
   * Views and player are held weakly, so any get may return null once they are collected.
   */
  private var subtitleViewRef: WeakReference<View>? = null
  private var surfaceRef: WeakReference<SurfaceView>? = null
  private var adsViewGroupRef: WeakReference<ViewGroup>? = null
  private var playerRef: WeakReference<MediaPlayer>? = null
  /**
   * This is lateinit, so a layout change, onPlayerReady or NoOpAction arriving before bind throws.
   */
  private lateinit var parent: FeatureViewModel

  /**
   * A null receiver yields a null reference rather than a reference to nothing.
   */
  private fun <T : Any> T?.weakRef(): WeakReference<T>? {
    return this?.let {
      WeakReference(it)
    }
  }

  /**
   * Surface layout change listener
   */
  private val layoutChangeListener = View.OnLayoutChangeListener {
    v, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas ->
    onLayoutChanged(v, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas)
  }

  /**
   * Binds the views to the feature, passing them to the player when one exists
   * @param surface the surface for the video.
   * @param subtitleView the view that can render subtitles.
   * @param adsViewGroup a group for the ad obstructions.
   */
  fun bindViews(surface: SurfaceView?, subtitleView: View?, adsViewGroup: ViewGroup?) {

    // remove the listener if it was there.
    surfaceRef?.get()?.removeOnLayoutChangeListener(layoutChangeListener)

    // store all of the refs so if we have a valid player, we can use the information on it,
    // and we will know where to put new players.
    surfaceRef = surface.weakRef()
    subtitleViewRef = subtitleView.weakRef()
    adsViewGroupRef = adsViewGroup.weakRef()

    // if the player exists, set the view.
    playerRef?.get()?.also(::onPlayerReady)

    // add in the layout change listener
    surface?.addOnLayoutChangeListener(layoutChangeListener)
  }

  /**
   * Report any changes of the surface bounds to the feature.
   */
  private fun onLayoutChanged(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    leftWas: Int,
    topWas: Int,
    rightWas: Int,
    bottomWas: Int
  ) {
    // bounds change;
    if ((left != leftWas || right != rightWas) ||
      (top != topWas || bottom != bottomWas)
    ) {
      // Sends the globally visible rectangle in screen coordinates, not the layout bounds passed
      // to the listener.
      Rect().also {
        v.getGlobalVisibleRect(it)
      }.also { rect ->
        parent.sendEvent(PlayerActions.PlayerSizeChanged(rect.left, rect.top, rect.right, rect.bottom))
      }
    }
  }

  override fun onPlayerReady(mediaPlayer: MediaPlayer) {
    // Kept so that a later bindViews can hand new views to this same player.
    playerRef = mediaPlayer.weakRef()

    // Null when no surface is bound or the view was collected. The player then receives a null
    // holder, and DetachPlayer is sent instead of AttachPlayer.
    val adSurface = surfaceRef?.get()?.holder
    mediaPlayer.setSurfaceHolder(adSurface)
    mediaPlayer.setView(subtitleViewRef?.get())

    // add in in any ad obstruction, if necessary.
    mediaPlayer.adsManager?.addObstructions(adsViewGroupRef?.get())

    // notify the feature of the player
    (PlayerActions.AttachPlayer(mediaPlayer)
      .takeIf {
        adSurface != null
      } ?: PlayerActions.DetachPlayer).also {
      parent.sendEvent(it)
    }
  }

  override fun onEvent(event: Action2) {
    if (event is NoOpAction) {
      // Only the player reference is dropped. The views stay stored so a later onPlayerReady
      // reuses them.
      playerRef?.clear()

      PlayerActions.DetachPlayer.also {
        parent.sendEvent(it)
      }
    }
  }

  override fun bind(parent: FeatureViewModel) {
    this.parent = parent
  }

  /**
   * The listener must be removed before the surface reference is cleared, because afterwards the
   * surface cannot be reached.
   */
  override fun unbind() {
    surfaceRef?.get()?.also {
      it.removeOnLayoutChangeListener(layoutChangeListener)
    }
    surfaceRef = null
    subtitleViewRef = null
    adsViewGroupRef = null
    playerRef = null
  }
}
