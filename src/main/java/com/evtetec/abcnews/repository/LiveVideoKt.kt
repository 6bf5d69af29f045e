/*
 * Treats a video as live only when its stream type equals the string "live".
 */
package com.evtetec.abcnews.repository

import com.evtetec.model.media.Video2

internal val Video2.isLive: Boolean
    get() = streamType == "live"
