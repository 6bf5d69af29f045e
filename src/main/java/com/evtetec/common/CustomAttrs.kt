/*
 * Exposes four styleable groups from this package's R under plain names; each group pairs an
 * IntArray with the attribute indexes read from it.
 */
package com.evtetec.common

/**
 * Styleable attribute sets of the common custom views, and the indexes of their attributes.
 */
object CustomAttrs {
    val SearchView: IntArray = R.styleable.CommonSearchView
    /**
     * Each index is a position in the array declared just above it, so read it only from a
     * TypedArray obtained with that array.
     */
    val SearchView_search_edit_frame_background: Int = R.styleable.CommonSearchView_search_edit_frame_background
    val SearchView_search_max_length: Int = R.styleable.CommonSearchView_search_max_length

    val iconViewAttrs: IntArray = R.styleable.EspnIconView
    val iconUriAttr: Int = R.styleable.EspnIconView_espnIconUri
    val iconColorAttr: Int = R.styleable.EspnIconView_espnIconColor

    val imageViewAttrs: IntArray = R.styleable.EspnImageView
    val placeholderAttr: Int = R.styleable.EspnImageView_espnPlaceholder
    val cornerRadiusAttr: Int = R.styleable.EspnImageView_espnCornerRadius

    val AnimatedImageView: IntArray = R.styleable.AnimatedImageView
    val AnimatedImageView_loopAnimation: Int = R.styleable.AnimatedImageView_loopAnimation
    val AnimatedImageView_animatedVectorResource: Int = R.styleable.AnimatedImageView_animatedVectorResource
}
