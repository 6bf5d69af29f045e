/*
 * Captures a context, a uri, three MutableState holders and ImageOptions so they can be handed
 * around as a one-argument function. When invoked with a DisposableEffectScope, it forwards all of
 * them to GlideImageLoader.startImageRequest and returns that call's result unchanged.
 */
package com.evtetec.ui.image.compose.loader;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.evtetec.ui.image.compose.ImageOptions;

import kotlin.jvm.functions.Function1;

public final class ImageRequestEffect implements Function1 {
  public final Context context;

  public final String uri;

  /**
   * This holder and the two below are passed through untouched; startImageRequest decides what it
   * reads from them and writes to them.
   */
  public final MutableState sizeState;

  public final MutableState bitmapState;

  public final ImageOptions options;

  public final MutableState errorState;

  public ImageRequestEffect(Context context, String uri, MutableState sizeState,
      MutableState bitmapState, ImageOptions options,
      MutableState errorState) {
    this.context = context;
    this.uri = uri;
    this.sizeState = sizeState;
    this.bitmapState = bitmapState;
    this.options = options;
    this.errorState = errorState;
  }

  @Override
  public final Object invoke(Object effectScope) {
    // The argument is cast to DisposableEffectScope, so invoking this with any other type throws
    // ClassCastException.
    return GlideImageLoader.startImageRequest(context, uri, sizeState, bitmapState, options, errorState, (DisposableEffectScope) effectScope);
  }
}
