package com.evtetec.media.audio.fullscreen.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.fullscreen.view.FullscreenAudioView
import com.evtetec.model.core.FeatureContext

internal class AudioPlayerModule {

    /**
     * The page name is fixed to "audio"; only the content type and id vary per call.
     */
    fun createFeatureContextBuilder(mediaType: String, mediaId: String): FeatureContext.Builder = FeatureContext.Builder()
        .setContentType(mediaType)
        .setContentId(mediaId)
        .setPageName("audio")

    /**
     * playerContext is read each time the lambda runs, not when the node is created.
     */
    fun createCourierWithBuilderContext(
        parent: EventChainNode,
        builderContext: MediaPlayerManager
    ): EventChainNode = BuilderContextNode(parent) { builderContext.getPlayerContext() }

    /**
     * build() runs inside the lambda, so the context reflects the builder's state at that moment,
     * not at creation.
     */
    fun createCourierWithFeatureContext(
        courier: EventChainNode,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode = BuilderContextNode(courier) { featureContextBuilder.build() }

    /**
     * Errors raised by the view are passed on tagged with FullscreenAudioView's class name.
     */
    fun createPlayerHelper(
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        activityHelper: ActivityHelper,
        courier: EventChainNode
    ) = FullscreenAudioView(
        savedStateRegistry,
        ({ exceptionHandler("${FullscreenAudioView::class.java.name}", it) }),
        activityHelper = activityHelper,
        courier = courier
    )
}
