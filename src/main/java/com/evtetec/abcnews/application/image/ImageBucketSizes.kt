package com.evtetec.abcnews.application.image

// Sizes, in pixels, that requested image dimensions are bucketed to
val bucketSizes =
    listOf(
        10,
        50,
        100,
        200,
        500,
        1080,
        1620,
        2160,
        3240,
        3840,
    )
