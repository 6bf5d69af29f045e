/*
 * Captures the fifteen arguments of StackedCardThumbnailKt.invokeStackedCardThumbnail so the
 * thumbnail call can run again through Function2.invoke with a new Composer and changed value. The
 * constructor stores each argument unchanged. invoke passes them back in the constructor's exact
 * order, followed by the cast Composer and Integer. The inputs are the Image2 item, color scheme,
 * badge styles, media badge, a boolean flag, duration and live-status data, a string helper, an
 * aspect ratio, a card style and three ints.
 */
package com.evtetec.cuento.compose.abcnews.components.cards;

import androidx.compose.runtime.Composer;

import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDurationBadgeStyle;
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStateBadgeStyle;
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardColorScheme;
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle;
import com.evtetec.cuento.compose.theme.components.BadgeStyle;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.core.AspectRatio;
import com.evtetec.model.core.DurationInfo;
import com.evtetec.model.core.Image2;
import com.evtetec.prism.card.LiveStatus;
import com.evtetec.prism.card.MediaBadge;

import kotlin.jvm.functions.Function2;

public final class CardStyleLambda implements Function2 {
   /**
    * Go by the type when tracing values: image holds the DurationInfo and layout holds the
    * LiveStatus, each in its constructor parameter's position.
    */
   public final Image2 item;
   public final StackedCardColorScheme cardStyle;
   public final BadgeStyle textStyle;
   public final MediaBadge cardState;
   public final boolean showImage;
   public final DurationInfo image;
   public final AbcDurationBadgeStyle colors;
   public final LiveStatus layout;
   public final AbcStateBadgeStyle typography;
   public final StringHelper helper;
   public final AspectRatio dimens;
   public final StackedCardStyle shape;
   public final int padding;
   public final int changedFlags;
   public final int index;

   public CardStyleLambda(Image2 item, StackedCardColorScheme cardStyle, BadgeStyle textStyle, MediaBadge cardState, boolean showImage, DurationInfo image, AbcDurationBadgeStyle colors, LiveStatus layout, AbcStateBadgeStyle typography, StringHelper helper, AspectRatio dimens, StackedCardStyle shape, int padding, int changedFlags, int index) {
      this.item = item;
      this.cardStyle = cardStyle;
      this.textStyle = textStyle;
      this.cardState = cardState;
      this.showImage = showImage;
      this.image = image;
      this.colors = colors;
      this.layout = layout;
      this.typography = typography;
      this.helper = helper;
      this.dimens = dimens;
      this.shape = shape;
      this.padding = padding;
      this.changedFlags = changedFlags;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Arguments are positional, so swapping same-typed fields here, such as the three ints,
      // would send wrong values to the thumbnail call without any compile error.
      return StackedCardThumbnailKt.invokeStackedCardThumbnail(item, cardStyle, textStyle, cardState, showImage, image, colors, layout, typography, helper, dimens, shape, padding, changedFlags, index, (Composer)composer, (Integer)changed);
   }
}
