/*
 * Freezes the arguments of one CardComponentsKt.StackedCardHeadlineContentCall call. These are the
 * title text and style, a long color value, leading and trailing content lambdas, corner radius,
 * elevation, an immutable item list and two int flags. invoke casts its arguments to Composer and
 * Integer and forwards them after every captured value, in the same order, so the call repeats
 * with identical inputs. Because the list is an ImmutableList, its items cannot be changed through
 * this reference between calls.
 */
package com.evtetec.cuento.compose.abcnews.components.cards;

import androidx.compose.runtime.Composer;

import com.evtetec.cuento.compose.theme.components.CuentoTextStyle;

import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class CardContentLambda implements Function2 {
   public final String title;
   public final CuentoTextStyle style;
   public final long colorValue;
   public final Function2 leadingContent;
   public final Function2 trailingContent;
   public final float cornerRadius;
   public final float elevation;
   public final ImmutableList items;
   public final int changedFlags;
   public final int flags;

   public CardContentLambda(String title, CuentoTextStyle style, long colorValue, Function2 leadingContent, Function2 trailingContent, float cornerRadius, float elevation, ImmutableList items, int changedFlags, int flags) {
      this.title = title;
      this.style = style;
      this.colorValue = colorValue;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.cornerRadius = cornerRadius;
      this.elevation = elevation;
      this.items = items;
      this.changedFlags = changedFlags;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return CardComponentsKt.StackedCardHeadlineContentCall(title, style, colorValue, leadingContent, trailingContent, cornerRadius, elevation, items, changedFlags, flags, (Composer)composer, (Integer)changed);
   }
}
