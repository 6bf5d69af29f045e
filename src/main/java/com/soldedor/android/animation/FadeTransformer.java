/*
 * Page transformer that cross-fades ViewPager pages in place instead of sliding them.
 */
package com.soldedor.android.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Offsetting by minus the width times position cancels the pager's scroll; position 0.3
        // then gives alpha 0.7.
        page.setTranslationX(page.getWidth() * -position);

        if(position <= -1.0F || position >= 1.0F) {
            page.setAlpha(0.0F);
        } else if( position == 0.0F ) {
            page.setAlpha(1.0F);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            page.setAlpha(1.0F - Math.abs(position));
        }
    }
}
