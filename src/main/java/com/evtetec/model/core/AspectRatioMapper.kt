package com.evtetec.model.core

/**
 * Mapper method for mapping an [AspectRatio] to an [AspectRatioValue]
 */
interface AspectRatioMapper {
  /**
   * Converts one AspectRatio into its AspectRatioValue; implementations choose the mapping.
   */
  fun mapAspectRatio(aspectRatio: AspectRatio): Crop2?
}
