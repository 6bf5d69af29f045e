/*
 * Declares a final class with no members, so it holds no constants or behaviour.
 */
package com.evtetec.abcnews.fullscreenplayer;

public final class FullscreenPlayerConstants {}
