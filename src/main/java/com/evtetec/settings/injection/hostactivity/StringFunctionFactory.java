/*
 * Supplies a function from String to MviIntent, obtained from
 * HostActivityMviModule.providePageIntentMapper; the factory holds the module in a field named
 * component.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public final class StringFunctionFactory implements Factory<Function1<String, MviIntent>> {
  private final HostActivityMviModule component;

  public StringFunctionFactory(HostActivityMviModule component) {
    this.component = component;
  }

  public static StringFunctionFactory create(HostActivityMviModule component) {
    return new StringFunctionFactory(component);
  }

  public static Function1<String, MviIntent> provideStringFunction(HostActivityMviModule instance) {
    // Each get asks the module for the function again, and a null function raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePageIntentMapper());
  }

  @Override
  public Function1<String, MviIntent> get() {
    return provideStringFunction(component);
  }
}
