/*
 * Gives a fixed VideoPlayerConfiguration where casting, restart, next-video and embed jump-time
 * buttons are off and minimize is on only in articles.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.media.common.video.model.VideoPlayerConfiguration

class VideoModelModule {

    // Flags not listed here keep the configuration's defaults.
    fun provideDefaultVideoModel(): VideoPlayerConfiguration {
        return VideoPlayerConfiguration(
                castEnabled = false,
                castEmbedEnabled = false,
                restartEnabled = false,
                nextVideoEnabled = false,
                nextVideoEnabledInEmbeddedArticle = false,
                minimizeEnabledInArticle = true,
                minimizeEnabledInEmbed = false,
                jumpTimeButtonEnabledInEmbed = false
        )
    }
}
