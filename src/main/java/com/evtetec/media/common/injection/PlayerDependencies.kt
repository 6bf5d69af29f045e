/*
 * An abstract MVI component that must supply the picture-in-picture subject, the video
 * configuration and the cast state, which PlayerActivity.injectDependencies copies into the
 * activity.
 */
package com.evtetec.media.common.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import io.reactivex.subjects.BehaviorSubject

/**
 * Required dependencies for controlling a fully functional MediaPlayer behind a screen
 */
abstract class PlayerDependencies<I : MviIntent, S : MviViewState> : MviComponentBase<I, S>() {

    /**
     * PlayerActivity both publishes PiP changes to this subject and reads its latest value, so a
     * manually triggered state is not overwritten.
     */
    abstract val pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>

    abstract val videoContent: VideoPlayerConfiguration

    abstract val castSession: CastState
}
