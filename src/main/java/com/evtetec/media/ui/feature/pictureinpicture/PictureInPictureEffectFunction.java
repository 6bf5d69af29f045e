/*
 * Captures eight values at construction and, when invoked with a DisposableEffectScope, forwards
 * them with that scope to PictureInPictureCompanionKt.createPipEffect, returning whatever that
 * call returns. Every field is final and set once in the constructor, so each invoke passes the
 * same references in the same order.
 */
package com.evtetec.media.ui.feature.pictureinpicture;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel;
import com.evtetec.mvi.relay.PipState;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.m0;

public final class PictureInPictureEffectFunction implements Function1 {
  public final Context context;

  public final FeatureViewModel viewModel;

  public final PipState relay;

  public final MutableState state;

  public final m0 coroutineScope;

  public final PipTracker launcher;

  public final kotlin.jvm.functions.a onEvent;

  public final io.reactivex.subjects.a subject;

  public PictureInPictureEffectFunction(Context context, FeatureViewModel viewModel, PipState relay,
      MutableState state, m0 coroutineScope, PipTracker launcher,
      kotlin.jvm.functions.a onEvent,
      io.reactivex.subjects.a subject) {
    this.context = context;
    this.viewModel = viewModel;
    this.relay = relay;
    this.state = state;
    this.coroutineScope = coroutineScope;
    this.launcher = launcher;
    this.onEvent = onEvent;
    this.subject = subject;
  }

  @Override
  public final Object invoke(Object invoke) {
    return PictureInPictureCompanionKt.createPipEffect(context, viewModel, relay, state,
        coroutineScope, launcher, onEvent, subject, (DisposableEffectScope) invoke);
  }
}
