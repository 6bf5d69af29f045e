/*
 * Builds the chain of EventChainNode objects that attach context to analytics events. The chain is
 * built in layers: the player context node, then a feature layer and a story layer, each wrapping
 * the node passed in as its parent.
 */
package com.evtetec.media.video.injection

import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.model.core.FeatureContext

class VideoCourierModule {

    /**
     * The new node is also handed to the courier repository together with the player manager.
     */
    fun provideVideoCourier(parent: EventChainNode, builderContext: MediaPlayerManager, courierRepository: CourierRepository): EventChainNode =
        BuilderContextNode(parent) { builderContext.getPlayerContext() }.also { courierRepository.setCourier(it, builderContext) }

    /**
     * Returns the builder itself; provideFeatureCourier calls build inside its lambda.
     */
    fun provideFeatureContext() =
        FeatureContext.Builder().setContentType("video").setPageName("video")

    fun provideFeatureCourier(courier: EventChainNode, featureContextBuilder: FeatureContext.Builder): EventChainNode =
        BuilderContextNode(courier) { featureContextBuilder.build() }

    /**
     * A missing key or a non-String value falls back to "NA".
     */
    fun provideStoryContext(videoParams: HashMap<String, Any>) = MediaStoryContext(
        videoParams["containerId"] as? String ?: "NA",
        videoParams["containerByline"] as? String ?: "NA"
    )

    fun provideStoryCourier(parent: EventChainNode, videoPlayerStoryContext: MediaStoryContext): EventChainNode =
        BuilderContextNode(parent) { videoPlayerStoryContext }
}
