/*
 * Builds the player's event chain node on the layout component's courier. Its context is produced
 * by a GroupContext builder that this module also provides.
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.cuento.entity.layout.injection.LayoutComponent
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.prism.ui.telemetry.GroupContext
import dagger.Module
import dagger.Provides

/**
 * Provides the AbcGroupContext objects and the Courier Node
 */
@Module
class ExtendedPlayerTelemetryModule {
    @Provides
    fun provideCourier(
            entityLayoutMviComponent: LayoutComponent,
            abcGroupContextBuilder: GroupContext.GroupContextBuilder): EventChainNode {
        // The method reference calls build() each time it runs, so the context reflects the
        // builder's state at that moment; the builder is unscoped, so each provision gets a new
        // one.
        return BuilderContextNode(entityLayoutMviComponent.courier(), abcGroupContextBuilder::build)
    }

    @Provides
    fun provideGroupContextBuilder(): GroupContext.GroupContextBuilder {
        return GroupContext.GroupContextBuilder()
    }
}
