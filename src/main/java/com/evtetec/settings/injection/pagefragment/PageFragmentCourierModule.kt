/*
 * Gives the settings page its own EventChainNode. The node is chained to a parent node and carries
 * a feature context with placeholder content fields and the page name "settings".
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.model.core.FeatureContext
import dagger.Module
import dagger.Provides

@Module
class PageFragmentCourierModule {

    @Provides
    fun createFeatureContextBuilder(): FeatureContext.Builder =
        FeatureContext.Builder()
            .setContentName("not applicable")
            .setContentId("not applicable")
            .setPageName("settings")

    @Provides
    fun createCourier(
        featureContextBuilder: FeatureContext.Builder,
        parentCourier: EventChainNode
    ): EventChainNode {
        // The bound reference is evaluated now, but build only runs when the node invokes it, so
        // each call produces a fresh FeatureContext from this builder.
        return BuilderContextNode(
            parentCourier,
            featureContextBuilder::build
        )
    }
}
