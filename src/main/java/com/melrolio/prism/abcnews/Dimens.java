package com.melrolio.prism.abcnews;

/**
 * Dimensions of the entity screens' card lists.
 */
public final class Dimens {
    public static final int contentWidthPercentage = R.dimen.content_width_percentage;
}
