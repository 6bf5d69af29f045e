/*
 * Builds the telemetry courier by wrapping the layout component's courier in a BuilderContextNode.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.prism.ui.telemetry.GroupContext as AbcGroupContext
import dagger.Module
import dagger.Provides

@Module
class TelemetryModule {
    @Provides
    fun provideCourier(
        entityLayoutMviComponent: LayoutComponent,
        abcGroupContextBuilder: AbcGroupContext.GroupContextBuilder
    ): EventChainNode {
        // The builder's build method is passed as a function reference, so each use builds a group
        // context from the builder that was provided here.
        return BuilderContextNode(entityLayoutMviComponent.courier(), abcGroupContextBuilder::build)
    }

    /**
     * This binding is unscoped, so each injection gets a new GroupContextBuilder.
     */
    @Provides
    fun provideAbcGroupContextBuilder(
    ): AbcGroupContext.GroupContextBuilder {
        return AbcGroupContext.GroupContextBuilder()
    }
}
