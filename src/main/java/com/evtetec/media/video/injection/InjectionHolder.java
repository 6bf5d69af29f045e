/*
 * An empty final class with no members, holding no state or behaviour.
 */
package com.evtetec.media.video.injection;

public final class InjectionHolder {}
