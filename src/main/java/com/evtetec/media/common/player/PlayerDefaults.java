/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.media.common.player;

public final class PlayerDefaults {}
