/*
 * Holds the arguments for the static
 * AbcInlineAmbientVideoPlayerComponentBinder.renderMediaOverlayEntry call, including a binder
 * instance passed as its first argument. Invoking it as a Function2 replays that call. The
 * captured values go through unchanged and in constructor order, followed by the Composer and
 * Integer from invoke.
 */
package com.evtetec.cuento.compose.abcnews.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evtetec.prism.card.ComponentData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class NewsComponentLambda implements Function2 {
   public final AbcInlineAmbientVideoPlayerComponentBinder model;
   public final ComponentData prismCard;
   public final boolean enabled;
   public final Modifier modifier;
   public final Function1 onClick;
   public final Function1 onLongClick;
   public final int flags;

   public NewsComponentLambda(AbcInlineAmbientVideoPlayerComponentBinder model, ComponentData prismCard, boolean enabled, Modifier modifier, Function1 onClick, Function1 onLongClick, int flags) {
      this.model = model;
      this.prismCard = prismCard;
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A first argument that is not a Composer, or a second that is not an Integer, fails here
      // with ClassCastException.
      return AbcInlineAmbientVideoPlayerComponentBinder.renderMediaOverlayEntry(model, prismCard, enabled, modifier, onClick, onLongClick, flags, (Composer)composer, (Integer)changed);
   }
}
