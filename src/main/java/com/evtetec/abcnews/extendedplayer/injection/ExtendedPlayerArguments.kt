/*
 * Turns the launching activity's intent extras, plus an optional cast content id, into a Dagger
 * module. Its property getters supply the extended player's screen arguments, and the activity's
 * fragment manager, saved-state registry and view-model store owner. The public secondary
 * constructor reads every value once and passes it to the private primary constructor. Dagger then
 * serves the stored values under the qualifiers declared in ExtendedPlayerModule.kt. The module
 * has no no-argument constructor, so Dagger cannot create it, and the component must be handed
 * this instance.
 */
package com.evtetec.abcnews.extendedplayer.injection

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
@Suppress("LongParameterList")
class ExtendedPlayerArguments private constructor(
    @get:Provides @get:Named(ARGUMENT_VIDEO_ID) val layoutId: String,
    @get:Provides @get:Named(ARGUMENT_PLAYLIST_ID) val playlistId: String?,
    @get:Provides @get:Named(ARGUMENT_START_TYPE) val startType: String,
    @get:Provides @get:Named(ARGUMENT_CONTAINER_ID) val containerId: String?,
    @get:Provides @get:Named(ARGUMENT_CONTAINER_BYLINE) val containerByline: String?,
    @get:Provides @get:Named(ARGUMENT_ENABLE_PLAYER_SYNC) val enablePlayerSync: Boolean,
    @get:Provides @get:Named(ARGUMENT_ARTICLE_ENTERING_FULLSCREEN) val articleEnteringFullscreen: Boolean,
    private val lifecycle: Lifecycle,
    @get:Provides val fragmentManager: FragmentManager,
    @get:Provides val savedStateRegistry: SavedStateRegistry,
    @get:Provides val viewModelStoreOwner: ViewModelStoreOwner
) {

    /**
     * Named arguments are evaluated in the order written, so a missing video id fails before the
     * start type is checked. With no extras and castContentId "abc", layoutId is "abc" and
     * startType is "AUTOSTART". With castContentId "", layoutId is "" and the start-type check
     * then throws. With neither an extra nor a castContentId, requireNotNull throws
     * IllegalArgumentException with the video-id message. Both booleans end up false when there
     * are no extras or the key is absent.
     */
    @Suppress("LongMethod")
    constructor(activity: MviActivity<*>, castContentId: String?) : this(
        layoutId = requireNotNull(
            value = activity.intent.extras?.getString(
                "ARGUMENT_VIDEO_ID"
            ) ?: castContentId
        ) { "Missing required argument: ARGUMENT_VIDEO_ID " },

        playlistId = activity.intent.extras?.getString(
            "ARGUMENT_PLAYLIST_ID"
        ),

        // Without an explicit start type, a non-empty cast content id starts playback automatically.
        startType = requireNotNull(
            value = activity.intent.extras?.getString(
                "ARGUMENT_START_TYPE"
            ) ?: castContentId?.takeIf { it.isNotEmpty() }?.let { "AUTOSTART" }
        ) { "Missing required argument: ARGUMENT_START_TYPE " },

        containerId = activity.intent.extras?.getString(
            "ARGUMENT_CONTAINER_ID"
        ),

        containerByline = activity.intent.extras?.getString(
            "ARGUMENT_CONTAINER_BYLINE"
        ),

        enablePlayerSync = activity.intent.extras?.getBoolean(
            "ARGUMENT_ENABLE_PLAYER_SYNC"
        ) ?: false,

        articleEnteringFullscreen = activity.intent.extras?.getBoolean(
            "ARGUMENT_ARTICLE_ENTERING_FULLSCREEN"
        ) ?: false,

        lifecycle = activity.lifecycle,
        fragmentManager = activity.supportFragmentManager,
        savedStateRegistry = activity.savedStateRegistry,
        viewModelStoreOwner = activity
    )
}
