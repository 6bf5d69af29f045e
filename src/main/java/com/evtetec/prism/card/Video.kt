package com.evtetec.prism.card

/**
 * A video of a [Card2.CardVariant.CardOld.VideoCard].
 */
class Video
