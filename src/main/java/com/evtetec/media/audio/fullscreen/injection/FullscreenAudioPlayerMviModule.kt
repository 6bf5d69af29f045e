/*
 * Wires the fullscreen audio player's MVI screen by supplying a router and two intent streams, one
 * from back presses and one from lifecycle events. It also builds the initial Load intent from the
 * screen's argument Bundle. The media id and type are required reads, and the params come from a
 * nested bundle. createInput combines these three values into a single Load intent.
 */
package com.evtetec.media.audio.fullscreen.injection

import android.os.Bundle
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelObservableProvider
import com.evtetec.extensions.asStringMap
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.fullscreen.router.FullscreenAudioPlayerRouter
import com.evtetec.media.audio.fullscreen.view.FullscreenAudioPlayerIntent
import com.evtetec.media.audio.fullscreen.view.FullscreenAudioPlayerView
import com.evtetec.media.audio.fullscreen.view.lifecycleIntents
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioPlayerViewModel
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioPlayerViewState
import com.evtetec.mvi.Router
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import io.reactivex.Observable

class FullscreenAudioPlayerMviModule :
  AndroidMviModule<FullscreenAudioPlayerIntent, FullscreenAudioPlayerViewState, FullscreenAudioPlayerView, FullscreenAudioPlayerViewModel>(),
  ViewModelObservableProvider {

  fun provideRouter(activityHelper: ActivityHelper): Router {
    return FullscreenAudioPlayerRouter(activityHelper)
  }

  /**
   * ofType drops every other system event, and each BackPressed event becomes one
   * FullscreenAudioBackPress intent.
   */
  fun provideBackPressedObservable(relay: SystemEventRelay): Observable<FullscreenAudioPlayerIntent> =
    relay.ofType(BackPressed::class.java)
      .map { FullscreenAudioPlayerIntent.FullscreenAudioBackPress }

  /**
   * requireNotNull throws IllegalArgumentException with this message when the key is absent or
   * null, so a missing id fails before Load is built.
   */
  fun getMediaId(arguments: Bundle): String {
    return requireNotNull(arguments.getString("argument_media_id")) {
      "Missing Argument: argument_media_id"
    }
  }

  fun getMediaType(arguments: Bundle): String {
    return requireNotNull(arguments.getString("argument_media_type")) {
      "Missing Argument: argument_media_type"
    }
  }

  /**
   * Unlike the id and type, the nested bundle is not checked before asStringMap is called.
   */
  fun getMediaParams(arguments: Bundle): Map<String, String> {
    return arguments.getBundle("argument_media_params").asStringMap()
  }

  fun createInput(
    mediaId: String,
    mediaType: String,
    params: Map<String, String>
  ): FullscreenAudioPlayerIntent {
    return FullscreenAudioPlayerIntent.Load(mediaId, mediaType, params)
  }

  fun provideLifecycleObservable(relay: LifecycleEventRelay): Observable<FullscreenAudioPlayerIntent> =
    lifecycleIntents(relay)
}
