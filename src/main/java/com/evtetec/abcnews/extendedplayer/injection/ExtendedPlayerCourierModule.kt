/*
 * Pairs the app courier with a fresh ExtendedPlayerQuery builder. Unlike CourierBuilderModule, it
 * sets no reference here.
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import dagger.Module
import dagger.Provides

/**
 * Provides the CourierNode and the Query Builder
 */
@Module
class ExtendedPlayerCourierModule {
    @Provides
    fun provideCourier(
        telemetrySubcomponent: AppSubcomponent,
        builder: ExtendedPlayerQuery.Builder
    ): EventChainNode {
        // Unless something later sets a reference on this builder, each built query's context is
        // the empty label.
        return BuilderContextNode(telemetrySubcomponent.courier) { builder.build() }
    }

    @Provides
    fun provideQueryBuilder(): ExtendedPlayerQuery.Builder {
        return ExtendedPlayerQuery.Builder()
    }
}
