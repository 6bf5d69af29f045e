package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.prism.ui.telemetry.GroupContext
import dagger.Module
import dagger.Provides

@Module
class TelemetryCourierModule {

    /**
     * Wraps the layout's Courier so that events carry the group context built by the given builder.
     * @param entityLayoutMviComponent [LayoutComponent] for getting the Courier
     * @param abcGroupContextBuilder [GroupContext.GroupContextBuilder] that builds the group context.
     * @return courier instance
     */
    @Provides
    fun createCourier(
        entityLayoutMviComponent: LayoutComponent,
        abcGroupContextBuilder: GroupContext.GroupContextBuilder,
    ): EventChainNode {
        // build() runs inside the lambda, so the group context comes from the builder's state each
        // time the node invokes it, not at wiring time.
        val contextNode = BuilderContextNode(entityLayoutMviComponent.courier()) { abcGroupContextBuilder.build() }

        return contextNode
    }

    /**
     * Creates the group context builder for events
     * @return a new [GroupContext.GroupContextBuilder]
     */
    @Provides
    fun createAbcGroupContextBuilder(): GroupContext.GroupContextBuilder {
        // Each call returns a new builder, so pass that same instance to createCourier.
        return GroupContext.GroupContextBuilder()
    }
}
