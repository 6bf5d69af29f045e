/*
 * Captures every argument of one ElectionHeaderBinderKt.renderHeader call so the same call can be
 * replayed later through the Function2 interface. The captured arguments are a Header2 model, a
 * text style provider, an image provider, an image-name mapper, a modifier, an enabled flag, a
 * callback and two ints. The constructor sets the fields once, and they are final. invoke supplies
 * only the two remaining values, casting its first argument to Composer and its second to Integer,
 * so other types throw ClassCastException.
 */
package com.evtetec.cuento.compose.abcnews.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evtetec.model.core.Header2;
import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.practical.provider.TextStyleProvider;
import com.evtetec.prism.cards.ui.helper.ImageNameMapper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class NewsCardContentLambda implements Function2 {
   public final Header2 model;
   public final TextStyleProvider provider;
   public final ImageProvider dataProvider;
   public final ImageNameMapper helper;
   public final Modifier modifier;
   public final boolean enabled;
   public final Function1 callback;
   public final int index;
   public final int count;

   public NewsCardContentLambda(Header2 model, TextStyleProvider provider, ImageProvider dataProvider, ImageNameMapper helper, Modifier modifier, boolean enabled, Function1 callback, int index, int count) {
      this.model = model;
      this.provider = provider;
      this.dataProvider = dataProvider;
      this.helper = helper;
      this.modifier = modifier;
      this.enabled = enabled;
      this.callback = callback;
      this.index = index;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return ElectionHeaderBinderKt.renderHeader(model, provider, dataProvider, helper, modifier, enabled, callback, index, count, (Composer)composer, (Integer)changed);
   }
}
