/*
 * Builds the screen's courier chain and its view. The parent courier from FullscreenDependencies
 * is wrapped first with the player context from MediaPlayerManager, then with a feature context
 * made from the launch media type and id. The outer, unnamed node is the one handed to
 * FullscreenAudioView.
 */
package com.evtetec.media.audio.fullscreen.injection

import com.evtetec.dependencyinjection.MviScope
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.fullscreen.view.FullscreenAudioView
import com.evtetec.model.core.FeatureContext
import dagger.Module
import dagger.Provides

@Module
internal class AudioPlayerModule {

    /**
     * This provider is unscoped, so each injection gets a new builder, filled from the required
     * launch arguments with the fixed page name "audio".
     */
    @Provides
    fun createFeatureContextBuilder(@Named(ARGUMENT_MEDIA_TYPE) mediaType: String, @Named(ARGUMENT_MEDIA_ID) mediaId: String): FeatureContext.Builder = FeatureContext.Builder()
        .setContentType(mediaType)
        .setContentId(mediaId)
        .setPageName("audio")

    /**
     * The qualifier lets the unnamed provider below take this node as its parent; if both were
     * unnamed, Dagger would resolve EventChainNode to itself as a cycle.
     */
    @Provides
    @Named(AUDIO_PLAYER_COURIER)
    fun createCourierWithBuilderContext(
        @Named(AUDIO_PARENT_COURIER) parent: EventChainNode,
        builderContext: MediaPlayerManager
    ): EventChainNode = BuilderContextNode(parent) { builderContext.getPlayerContext() }

    /**
     * build is called inside the lambda, not here, so the feature context is produced only when
     * the node asks for it.
     */
    @Provides
    fun createCourierWithFeatureContext(
        @Named(AUDIO_PLAYER_COURIER) courier: EventChainNode,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode = BuilderContextNode(courier) { featureContextBuilder.build() }

    /**
     * MviScope keeps one view per component instance. The reporter lambda fixes the tag to the
     * view's class name, so the view passes only the throwable.
     */
    @Provides
    @MviScope
    fun createPlayerHelper(
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        activityHelper: ActivityHelper,
        courier: EventChainNode
    ) = FullscreenAudioView(
        savedStateRegistry,
        ({ exceptionHandler("${FullscreenAudioView::class.java.name}", it) }),
        activityHelper = activityHelper,
        courier = courier
    )
}

/**
 * The courier handed in with [FullscreenDependencies] and the one that adds the player's context to
 * it; the screen's own courier (unnamed) adds the feature context on top.
 */
const val AUDIO_PARENT_COURIER = "audioParentCourier"
const val AUDIO_PLAYER_COURIER = "audioPlayerCourier"
