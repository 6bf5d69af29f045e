package com.evtetec.model.media

import io.reactivex.m
import io.reactivex.z

interface VideoRepository : VideoPlaybackService {

    fun loadVideo(id: String): z<Video2>

    /**
     * Takes the Throwable from a failed load and maps it to an m of Video2.
     */
    fun recoverVideo(throwable: Throwable): m<Video2>
}
