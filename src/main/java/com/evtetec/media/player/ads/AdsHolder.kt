/*
 * Declares an empty class with no members, state or behavior.
 */
package com.evtetec.media.player.ads

class AdsHolder
