package com.evtetec.abcnews.media.composeplayer.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.EventChainNode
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
 * Bundles what a player component needs. muteService and castConnectionService default to null, so
 * callers without them can leave them out.
 */
class PlayerDependencies(
    val viewModelStoreOwner: ViewModelStoreOwner,
    val courier: EventChainNode,
    val featureContextBuilder: FeatureContext.Builder,
    val mediaMetadataRepository: MetadataRepository,
    val mediaService: CfaService,
    val shieldService: ShieldService,
    val okHttpClient: OkHttpClient,
    val saveMediaService: SaveService,
    val prePlayService: PrePlayService,
    val muteService: MuteService? = null,
    val castConnectionService: CastState? = null
)
