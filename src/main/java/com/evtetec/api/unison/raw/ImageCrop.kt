package com.evtetec.api.unison.raw

/**
 * Common image crop ratios and their API values.
 */
enum class ImageCrop(val value: String) {
    /**
     * 16x9 aspect ratio, landscape orientation
     */
    CROP_16x9("16x9"),

    /**
     * 9x16 aspect ratio, portrait orientation
     */
    CROP_9x16("9x16"),

    /**
     * 5x2 aspect ratio, landscape orientation
     */
    CROP_5x2("5x2"),

    /**
     * 4x1 aspect ratio, landscape orientation
     */
    CROP_4x1("4x1"),

    /**
     * 4x3 aspect ratio, landscape orientation
     */
    CROP_4x3("4x3"),

    /**
     * 3x4 aspect ratio, portrait orientation
     */
    CROP_3x4("3x4"),

    /**
     * 3x2 aspect ratio, landscape orientation
     */
    CROP_3x2("3x2"),

    /**
     * 3x1 aspect ratio, landscape orientation
     */
    CROP_3x1("3x1"),

    /**
     * 2x3 aspect ratio, portrait orientation
     */
    CROP_2x3("2x3"),

    /**
     * 2x1 aspect ratio, landscape orientation
     */
    CROP_2x1("2x1"),

    /**
     * 1x1 aspect ratio
     */
    CROP_1x1("1x1"),

    /**
     * Perfectly square crop
     */
    CROP_SQUARE("square"),

    /**
     * The API value "raw" does not follow the ratio pattern of the other entries. CROP_1x1 and
     * CROP_SQUARE describe the same shape but send different values.
     */
    CROP_FIT("raw")

}
