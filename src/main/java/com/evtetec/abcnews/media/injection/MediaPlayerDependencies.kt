package com.evtetec.abcnews.media.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.shield.service.ShieldService
import okhttp3.OkHttpClient

/**
 * Inputs for building a MediaPlayerSubcomponent. castConnectionService defaults to null, and none
 * of the modules shown set it.
 */
class MediaPlayerDependencies(
    val courier: EventChainNode,
    val mediaService: CfaService,
    val shieldService: ShieldService,
    val okHttpClient: OkHttpClient,
    val prePlayService: PrePlayService,
    val castConnectionService: CastState? = null
)
