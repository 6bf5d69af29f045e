/*
 * Bundles the collaborators a video player component needs into one constructor-only holder, which
 * VideoPlayerComponentFactory passes to the component builder through withDependencies. Required
 * parameters come first, and the optional ones after them carry defaults so callers can leave them
 * out.
 */
package com.evtetec.media.video.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.controls.ControlsProvider
import com.evtetec.media.controls.EmptyControlsProvider
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.media.VideoRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.telx.TelxProcessor
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Defaults: the progress source, detail navigator and cast state are null unless supplied, so
 * readers must handle their absence. The controls provider defaults to an EmptyControlsProvider,
 * the authentication check emits false, and the banner dismissal completes at once whatever flag
 * it gets. oneIdRepository has no default, so it must be passed, and passed by name when the
 * defaults before it are skipped.
 */
class PlayerDependencies(
        val courier: EventChainNode,
        val breadCrumber: MviTracker,
        val courierRepository: CourierRepository,
        val telxSessions: Set<TelxProcessor>,
        val mediaPlayerRepository: PlayerRepository,
        val videoRepository: VideoRepository,
        val paywallNavigator: SportNavigator,
        val mediaPlayerBuilderContext: MediaPlayerManager,
        val meteringRepository: ContentRemover,
        val mediaProgressService: ProgressSource? = null,
        val browserNavigator: DetailNavigator? = null,
        val extraControlsProvider: ControlsProvider = EmptyControlsProvider(),
        val castConnectionService: CastState? = null,
        val oneIdRepository: OneIdRepository,
        val authenticationPredicate: () -> Single<Boolean> = { Single.just(false) },
        val dismissBannerAction: (Boolean) -> Completable = { _ -> Completable.complete() }
)
