package com.evtetec.media.player.creation.repository

/**
 * The name under which the app's player factories implement [MediaPlayerFactory].
 */
typealias MediaPlayerRepository = MediaPlayerFactory
