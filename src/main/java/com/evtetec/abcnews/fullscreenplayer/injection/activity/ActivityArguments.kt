/*
 * Gives the screen's graph the launching video id and the activity as view-model store owner, and
 * throws when the id extra is absent; an empty string still passes.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityArguments private constructor(@get:Provides val videoId: String,
                        @get:Provides val viewModelStoreOwner: ViewModelStoreOwner) {

    constructor(activity: MviActivity<*>): this(

            activity.intent.extras?.getString("ARGUMENT_VIDEO_ID_FULLSCREEN") ?:
            throw IllegalArgumentException("Missing required argument: ARGUMENT_VIDEO_ID_FULLSCREEN "),

            activity)
}
