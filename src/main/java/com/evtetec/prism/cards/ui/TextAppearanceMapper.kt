/*
 * Maps a text style to a text appearance style resource; Headline, and any style not listed, share
 * the title3 appearance.
 */
package com.evtetec.prism.cards.ui

import androidx.annotation.StyleRes
import com.evtetec.model.core.TextStyle2
import com.evtetec.prism.cards.TextAppearanceIds

/**
 * Simple mapper from [TextStyle2]s to corresponding style IDs.
 */
@StyleRes
public fun textAppearance(style: TextStyle2): Int {
    return when (style) {
        TextStyle2.Title1 -> TextAppearanceIds.title1
        TextStyle2.Title2 -> TextAppearanceIds.title2
        TextStyle2.Title3 -> TextAppearanceIds.title3
        TextStyle2.Headline -> TextAppearanceIds.title3
        TextStyle2.SubHeadline -> TextAppearanceIds.subHeadline
        else -> TextAppearanceIds.title3
    }
}
