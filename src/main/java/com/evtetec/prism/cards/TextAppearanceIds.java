/*
 * Re-exports four text appearance style ids under short names; each field holds the generated
 * R.style value of a PrismCards.TextAppearance style.
 */
package com.evtetec.prism.cards;

import com.evtetec.abcnews.R;

/**
 * Text appearances of the prism card headings.
 */
public final class TextAppearanceIds {
    public static final int subHeadline = R.style.PrismCards_TextAppearance_SubHeadline;
    public static final int title1 = R.style.PrismCards_TextAppearance_Title1;
    public static final int title2 = R.style.PrismCards_TextAppearance_Title2;
    public static final int title3 = R.style.PrismCards_TextAppearance_Title3;
}
