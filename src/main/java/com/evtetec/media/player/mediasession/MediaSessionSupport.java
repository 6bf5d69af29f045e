/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.evtetec.media.player.mediasession;

public final class MediaSessionSupport {}
