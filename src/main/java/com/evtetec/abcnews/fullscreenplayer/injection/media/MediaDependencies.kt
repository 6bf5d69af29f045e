package com.evtetec.abcnews.fullscreenplayer.injection.media

import dagger.Module
import dagger.Provides

import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.model.core.FeatureContext
import okhttp3.OkHttpClient

/**
 * Dependencies required to build a [MediaComponent]. The mute service is not provided from here:
 * the application graph already binds it.
 *
 */
@Module
class MediaDependencies(
    @get:Provides val featureContextBuilder: FeatureContext.Builder,
    @get:Provides val mediaMetadataRepository: MetadataRepository,
    @get:Provides val mediaService: CfaService,
    @get:Provides val shieldService: ShieldService,
    @get:Provides val okHttpClient: OkHttpClient,
    @get:Provides val saveMediaService: SaveService,
    @get:Provides val prePlayService: PrePlayService,
    val muteService: MuteService?,
    @get:Provides val castConnectionService: CastState?
)
