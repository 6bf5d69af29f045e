/*
 * Collects the entity screens' drawable resource ids in one object; @DrawableRes lets lint flag
 * these Ints when they are passed where another resource kind is expected.
 */
package com.evtetec.cuento.entity

import androidx.annotation.DrawableRes

/**
 * Icons of the entity screens' collapsing app bar.
 */
object EntityDrawables {
    /**
     * Filled and bordered bookmark icons form a pair for the two bookmark states.
     */
    @DrawableRes val bookmarkFilled: Int = R.drawable.ic_bookmark_filled
    @DrawableRes val bookmarkBorder: Int = R.drawable.ic_bookmark
    @DrawableRes val share: Int = R.drawable.ent_share
    @DrawableRes val backArrow: Int = R.drawable.ent_back_arrow
    @DrawableRes val settings: Int = R.drawable.ent_settings
}
