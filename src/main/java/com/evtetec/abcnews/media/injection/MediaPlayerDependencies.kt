/*
 * Module instance whose constructor values each become a binding through @get:Provides on the
 * property getter. A graph built with it can inject the courier, media, shield and pre-play
 * services, an OkHttp client and a nullable CastState. No caller in these modules sets
 * castConnectionService, so that binding provides null.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.shield.service.ShieldService
import okhttp3.OkHttpClient
import dagger.Module
import dagger.Provides

@Module
class MediaPlayerDependencies(
    @get:Provides val courier: EventChainNode,
    @get:Provides val mediaService: CfaService,
    @get:Provides val shieldService: ShieldService,
    @get:Provides val okHttpClient: OkHttpClient,
    @get:Provides val prePlayService: PrePlayService,
    @get:Provides val castConnectionService: CastState? = null
)
