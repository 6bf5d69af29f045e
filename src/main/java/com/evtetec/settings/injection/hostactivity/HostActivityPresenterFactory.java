/*
 * Holds only a static helper that has BackStackCallbackModule build an MviAction from an activity,
 * an ActivityBackStackMonitor and an EventChainNode, and rejects a null result with a
 * NullPointerException.
 */
package com.evtetec.settings.injection.hostactivity;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.courier.EventChainNode;
import com.evtetec.mvi.MviAction;
import com.evtetec.telx.ActivityBackStackMonitor;

import dagger.internal.Preconditions;

public final class HostActivityPresenterFactory {
  public static MviAction providePresenter(BackStackCallbackModule instance, AppCompatActivity activity,
      ActivityBackStackMonitor backStackMonitor, EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackStackListener(activity, backStackMonitor, courier));
  }
}
