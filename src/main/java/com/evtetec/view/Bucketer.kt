/*
 * Snaps positive sizes onto a fixed set of center values. Identity returns the size unchanged.
 * CenterBucketer clamps to its first and last centers and otherwise returns the closer of the two
 * neighbouring centers. It splits the search at the middle entry: sizes below the median scan
 * downward from there, and all other sizes scan upward.
 */
package com.evtetec.view

sealed class Bucketer : BucketFunction {
  object Identity : Bucketer() {
    override fun bucket(size: Int): Int = size
  }

  class CenterBucketer(centers: List<Int>) : Bucketer() {
    /**
     * The list is copied, so later changes to the caller's list cannot move the buckets. The first
     * entry is used as min and the last as max, so the centers are expected in ascending order.
     */
    private val centers: List<Int> = centers.toList()
    private val min: Int
    private val max: Int
    private val middleIndex: Int
    private val median: Int

    init {
      require(this.centers.isNotEmpty())
      require(this.centers.last() > 0)
      min = this.centers[0]
      max = this.centers[this.centers.size - 1]
      middleIndex = this.centers.size / 2
      median = this.centers[middleIndex]
    }

    private fun nearestAbove(size: Int): Int {
      // For example, with centers [10, 20, 30, 40, 50] the median is 30 and a size of 36 stops at
      // i = 3. There below is 30 and above is 40, and because 4 < 6 the result is 40.
      for (i in middleIndex + 1 until centers.size) {
        if (centers[i] > size) {
          val below = centers[i - 1]
          val above = centers[i]
          return when {
            // Ties go to the lower center. With a size of 35 between 30 and 40, the test 5 < 5 is
            // false, so the result is 30.
            above - size < size - below -> above
            else -> below
          }
        }
      }
      // This is unreachable as the above check guarantees
      // a value in centers list is greater than size
      throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun nearestBelow(size: Int): Int {
      // A size of 23 stops at i = 1, where below is 20 and above is 30. Because 7 < 3 is false,
      // the result is 20.
      for (i in middleIndex - 1 downTo 0) {
        if (centers[i] < size) {
          val below = centers[i]
          val above = centers[i + 1]
          return when {
            above - size < size - below -> above
            else -> below
          }
        }
      }
      // This is unreachable as the below check guarantees
      // a value in centers list is less than size
      throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun bucket(size: Int): Int {
      // Sizes that are zero or below throw IllegalStateException before any clamping happens.
      check(size > 0) { "Cannot bucket negative value: $size" }
      return when {
        size >= max -> max
        size <= min -> min
        size < median -> nearestBelow(size)
        else -> nearestAbove(size)
      }
    }
  }
}
