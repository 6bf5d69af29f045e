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
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Bundles what a player component needs. muteService and castConnectionService default to null, so
 * callers without them can leave them out. The application graph already binds MuteService, and
 * the hosting feed binds EventChainNode, so muteService and courier are not provided from here.
 */
@Module
class PlayerDependencies(
    @get:Provides @get:Named(PLAYER_OWNER) val viewModelStoreOwner: ViewModelStoreOwner,
    val courier: EventChainNode,
    @get:Provides val featureContextBuilder: FeatureContext.Builder,
    @get:Provides val mediaMetadataRepository: MetadataRepository,
    @get:Provides val mediaService: CfaService,
    @get:Provides val shieldService: ShieldService,
    @get:Provides val okHttpClient: OkHttpClient,
    @get:Provides val saveMediaService: SaveService,
    @get:Provides val prePlayService: PrePlayService,
    val muteService: MuteService? = null,
    @get:Provides val castConnectionService: CastState? = null
)

/** The player's own view model store owner (a host such as home binds the activity as ViewModelStoreOwner too). */
const val PLAYER_OWNER = "playerOwner"
