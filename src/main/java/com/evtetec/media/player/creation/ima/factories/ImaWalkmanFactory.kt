/*
 * Builds an ImaExoPlayer for every content type, which is the player type ImaAdFactory needs
 * before it creates IMA ads; the content type argument is not consulted. Each call makes a new ID3
 * frame source and Uplynk source factory. The HTTP data source factory reuses the injected OkHttp
 * client and sets a built user agent.
 */
package com.evtetec.media.player.creation.ima.factories

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.okhttp.OkHttpDataSource
import com.evtetec.media.player.ads.ima.ImaExoPlayer
import com.evtetec.media.player.creation.factories.WalkmanFactory
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.walkman.exoplayer.helpers.buildUserAgent
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.UplynkSourceFactory
import okhttp3.OkHttpClient

class ImaWalkmanFactory(private val context: Context, private val okHttpClient: OkHttpClient) : WalkmanFactory {
    @OptIn(UnstableApi::class)
    override fun createWalkman(contentType: ContentType): ImaExoPlayer {
        val id3FrameSource = SimpleId3FrameSource()
        val uplynkSourceFactory = UplynkSourceFactory()
        val httpDataSourceFactory: OkHttpDataSource.Factory = OkHttpDataSource.Factory(okHttpClient).setUserAgent(buildUserAgent())
        return ImaExoPlayer(context, id3FrameSource, httpDataSourceFactory, uplynkSourceFactory)
    }
}
