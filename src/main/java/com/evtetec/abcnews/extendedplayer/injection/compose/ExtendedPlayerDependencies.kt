package com.evtetec.abcnews.extendedplayer.injection.compose

import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.model.core.FeatureContext
import okhttp3.OkHttpClient
import dagger.Module
import dagger.Provides

/**
 * Dependencies of the compose player graph. The feature context builder comes from the screen's
 * graph (ExtendedPlayerDependencyFactory) and the mute service from the application graph.
 */
@Module
class ExtendedPlayerDependencies(
    val featureContextBuilder: FeatureContext.Builder,
    @get:Provides val mediaMetadataRepository: MetadataRepository,
    @get:Provides val mediaService: CfaService,
    @get:Provides val shieldService: ShieldService,
    @get:Provides val okHttpClient: OkHttpClient,
    @get:Provides val saveMediaService: SaveService,
    @get:Provides val prePlayService: PrePlayService,
    val muteService: MuteService?
)
