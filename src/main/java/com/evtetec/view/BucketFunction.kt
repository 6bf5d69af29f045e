package com.evtetec.view

/**
 * Maps a size onto a bucketed size.
 */
interface BucketFunction {
  /**
   * Implementations set the accepted input range; CenterBucketer rejects sizes of zero or less.
   */
  fun bucket(size: Int): Int
}
