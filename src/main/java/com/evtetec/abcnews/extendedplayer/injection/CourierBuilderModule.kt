/*
 * Supplies an event chain node for the player over the app courier. Its context comes from a query
 * builder preset with a Video2 typed reference holding an empty string.
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.media.Video2
import dagger.Module
import dagger.Provides

/**
 * Dagger module for the player screen.
 *
 */
@Module
class CourierBuilderModule {
    @Provides
    fun provideCourier(
            telemetrySubcomponent: AppSubcomponent,
            builder: ExtendedPlayerQuery.Builder
    ): EventChainNode {
        builder.setReference(TypedReference(Video2::class.java, ""))
        // The lambda builds from the builder's state when it runs, not at provision time, so later
        // changes to this builder show up in later queries.
        return BuilderContextNode(telemetrySubcomponent.courier) { builder.build() }
    }

    @Provides
    fun provideQueryBuilder(): ExtendedPlayerQuery.Builder {
        return ExtendedPlayerQuery.Builder()
    }
}
